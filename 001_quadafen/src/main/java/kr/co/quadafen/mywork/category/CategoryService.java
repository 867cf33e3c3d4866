package kr.co.quadafen.mywork.category;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.board.exception.BoardNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategoryHasChildException;
import kr.co.quadafen.mywork.category.exception.CategoryInfoNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategoryNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategorySchemeNotFoundException;
import kr.co.quadafen.mywork.category.exception.ExistedCategorySchemeException;
import kr.co.quadafen.mywork.category.model.BugCategory;
import kr.co.quadafen.mywork.category.model.Category;
import kr.co.quadafen.mywork.category.model.CategoryInfo;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.category.model.CategorySchemeSearchParameter;
import kr.co.quadafen.mywork.common.model.MyWorkList;

/**
 * Category scheme and category tree operations; every method may throw RemoteException, so callers
 * must handle it even for local use.
 */
public interface CategoryService {
    public int addCategoryScheme(CategoryScheme categoryScheme)
        throws RemoteException, SQLException, ExistedCategorySchemeException;

    public int updateCategoryScheme(CategoryScheme categoryScheme)
        throws RemoteException, SQLException;

    public int deleteBoard(String boardNo)
        throws RemoteException, SQLException, BoardNotFoundException;

    public int deleteCategoryScheme(String categorySchemeNo)
        throws RemoteException, SQLException, CategorySchemeNotFoundException;

    public CategoryScheme findCategoryScheme(String schemeNo)
        throws RemoteException, SQLException, CategorySchemeNotFoundException;

    public MyWorkList listCategoryScheme(CategorySchemeSearchParameter categorySchemeSearchParameter)
        throws RemoteException, SQLException;
    
    public List listCategoryScheme()
        throws RemoteException, SQLException;

    public MyWorkList listCategorySchemeByBoardNo(String boardNo)
        throws RemoteException, SQLException;
    
    public MyWorkList listBugCategorySchemeByProjectNo(String projectNo)
        throws RemoteException, SQLException;
    
    public int deleteBugCategorySchemeByProjectNo (String projectNo)
        throws RemoteException, SQLException;

    public MyWorkList findCategoryInfoList(String schemeNo)
        throws RemoteException, SQLException;

    /**
     * Fails with CategoryHasChildException while the node still has children, so a subtree must be
     * removed from the leaves upward.
     */
    public int deleteCategoryInfo(int categoryInfoNo, String categorySchemeNo)
        throws RemoteException, SQLException, CategoryInfoNotFoundException, CategoryHasChildException,
        CategoryNotFoundException;

    /**
     * Swaps the node with the one below it; returns 0 whether or not a swap happened.
     */
    public int lowerCategoryInfo(String categorySchemeNo, int categoryInfoNo)
        throws RemoteException, SQLException, CategorySchemeNotFoundException, CategoryInfoNotFoundException,
        CategoryNotFoundException;

    /**
     * The parent must exist in the same scheme as categoryInfo, or CategoryInfoNotFoundException
     * is thrown.
     */
    public int addSubCategoryInfo(CategoryInfo categoryInfo, int parentCategoryInfoNo)
        throws RemoteException, SQLException, CategoryInfoNotFoundException;

    public int modifyCategoryInfo(CategoryInfo categoryInfo)
        throws RemoteException, SQLException;
    
    public int addCategoryInfo(CategoryInfo categoryInfo)
         throws RemoteException, SQLException;
     
    /**
     * Overloads for Category and BugCategory fill the scheme name and category name list in place
     * and return the same object.
     */
    public Category getCategoryNameFilled(Category category)
        throws RemoteException, SQLException;
    
    public BugCategory getCategoryNameFilled(BugCategory bugCategory)
        throws RemoteException, SQLException;
}
