/*
 * Declares the multi-language operations over three kinds of record, all carried as MultiLanguage
 * objects: entries, language records ("Lang") and code records ("Code"). Each kind has add,
 * delete, single lookup and a paged MyWorkList listing. There are unpaged option lists for codes
 * and languages, and a lookup of a code's name in a given language.
 */
package kr.co.quadafen.mywork.multiLanguage;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.multiLanguage.exception.MultiLanguageNotFoundException;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguage;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguageSearchParameter;

public interface MultiLanguageService {
    public MyWorkList getMultiLanguageList( MultiLanguageSearchParameter multiLanguageSearchParameter) throws RemoteException, SQLException;
    
    /**
     * The single lookups declare MultiLanguageNotFoundException for a record number that has no
     * row.
     */
    public MultiLanguage getMultiLanguage(String multiLanguageNo) throws RemoteException, SQLException, MultiLanguageNotFoundException;

    /**
     * Returns the new record's key as a String, the same type the lookups and deletes take.
     */
    public String addMultiLanguageLang(MultiLanguage multiLanguageLang) throws RemoteException, SQLException;
    
    public String addMultiLanguageCode(MultiLanguage multiLanguageCode) throws RemoteException, SQLException;
    
    public String addMultiLanguage(MultiLanguage multiLanguage) throws RemoteException, SQLException;

    /**
     * Returns the number of rows removed.
     */
    public int deleteMultiLanguageLang(String multiLanguageLangNo) throws RemoteException, SQLException;
    
    public int deleteMultiLanguageCode(String multiLanguageCodeNo) throws RemoteException, SQLException;
    
    public int deleteMultiLanguage(String multiLanguageNo) throws RemoteException, SQLException;

    public MultiLanguage getMultiLanguageLang(String multiLanguageLangNo) throws RemoteException, SQLException, MultiLanguageNotFoundException;

    public MultiLanguage getMultiLanguageCode(String multiLanguageCodeNo) throws RemoteException, SQLException, MultiLanguageNotFoundException;

    public MyWorkList getMultiLanguageCodeList( MultiLanguageSearchParameter multiLanguageSearchParameter) throws RemoteException, SQLException;
    
    public MyWorkList getMultiLanguageLangList( MultiLanguageSearchParameter multiLanguageSearchParameter) throws RemoteException, SQLException;
    
    /**
     * Unlike the paged lists, these take no search parameter and return plain lists.
     */
    public List getMultiLanguageCodeListForOption() throws RemoteException, SQLException;
    
    public List getMultiLanguageLangListForOption() throws RemoteException, SQLException;
    
    /**
     * Resolves a code number and a language to one String.
     */
    public String getLocaledName(String codeNo, String language) throws RemoteException, SQLException;
}
