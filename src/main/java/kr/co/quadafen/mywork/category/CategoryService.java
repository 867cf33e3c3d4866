/*
 * Declares the operations on category schemes and the category entries inside them, along with
 * board deletion, bug category schemes looked up by project number, and filling names into
 * category objects. Every method declares RemoteException and SQLException, and several also
 * declare checked not-found or conflict exceptions that callers must handle.
 */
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

public interface CategoryService {

    /**
     * Returns an int, unlike addCategoryScheme, which returns a String.
     */
    int addCategoryInfo(CategoryInfo categoryInfo) throws RemoteException, SQLException;

    /**
     * Callers must handle the checked ExistedCategorySchemeException as well as SQLException.
     */
    String addCategoryScheme(CategoryScheme categoryScheme) throws RemoteException, SQLException, ExistedCategorySchemeException;

    int updateCategoryScheme(CategoryScheme categoryScheme) throws RemoteException, SQLException;

    int deleteBoard(String boardNo) throws RemoteException, SQLException, BoardNotFoundException;

    /**
     * 분류 스킴을 삭제한다.
     * 
     * @param categorySchemeNo
     *            삭제하고자 하는 분류 스킴 번호.
     * @return 삭제된 개수.
     * 
     * @throws RemoteException
     *             remote 호출시 발생하는 예외.
     * @throws SQLException
     *             삭제 중 SQL 오류가 발생할 경우 예외.
     * @throws CategorySchemeNotFoundException
     *             분류 스킴이 존재하지 않은 경우.
     */
    int deleteCategoryScheme(String categorySchemeNo) throws RemoteException, SQLException, CategorySchemeNotFoundException;

    CategoryScheme findCategoryScheme(String no) throws RemoteException, SQLException, CategorySchemeNotFoundException;

    /**
     * Overloaded: this form filters by a search parameter and returns a MyWorkList, while the
     * no-argument form returns a raw List whose elements must be cast.
     */
    MyWorkList listCategoryScheme(kr.co.quadafen.mywork.category.model.CategorySchemeSearchParameter searchParameter)
                    throws RemoteException, SQLException;

    List listCategoryScheme() throws RemoteException, SQLException;

    MyWorkList listCategorySchemeByBoardNo(String boardNo) throws RemoteException, SQLException;

    /**
     * Looks up bug category schemes by project number, and the delete method below takes the same
     * key and returns an int.
     */
    MyWorkList listBugCategorySchemeByProjectNo(String projectNo) throws RemoteException, SQLException;

    int deleteBugCategorySchemeByProjectNo(String projectNo) throws RemoteException, SQLException;

    MyWorkList findCategoryInfoList(String categorySchemeNo) throws RemoteException, SQLException;

    /**
     * Entries are named by an int number together with the scheme number, and removal can fail
     * with CategoryHasChildException as well as two not-found exceptions.
     */
    int deleteCategoryInfo(int no, String categorySchemeNo) throws RemoteException, SQLException, CategoryInfoNotFoundException,
                    CategoryHasChildException, CategoryNotFoundException;

    /**
     * categoryInfoNo is an int category number inside the given scheme.
     */
    int lowerCategoryInfo(String categorySchemeNo, int categoryInfoNo) throws RemoteException, SQLException, CategorySchemeNotFoundException,
                    CategoryInfoNotFoundException, CategoryNotFoundException;

    int addSubCategoryInfo(CategoryInfo categoryInfo, int parentNo) throws RemoteException, SQLException, CategoryInfoNotFoundException;

    int modifyCategoryInfo(CategoryInfo categoryInfo) throws RemoteException, SQLException;

    /**
     * Java picks between this and the BugCategory overload by the argument's compile-time type,
     * not its runtime class.
     */
    Category getCategoryNameFilled(Category category) throws RemoteException, SQLException;

    BugCategory getCategoryNameFilled(BugCategory bugCategory) throws RemoteException, SQLException;
}
