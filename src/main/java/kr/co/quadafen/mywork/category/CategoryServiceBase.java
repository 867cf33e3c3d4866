/*
 * Manages category schemes and the tree of category entries inside each scheme by handing model
 * objects or small maps to named iBATIS SQL map statements on one SqlMapClient. Each entry carries
 * a number (no), an ordering index (idx), a depth (replydepth) and a parent number (replyto, 0 at
 * the top level). Adding a sub-entry derives these values from the parent, shifts idx values,
 * inserts the row, and then records the new number against every ancestor by walking replyto
 * upward recursively. Deleting an entry first checks that its children value is blank, then runs
 * the same upward walk in reverse before removing the row. Scheme methods pair an existence or
 * name check with a single statement, and list methods wrap query results in MyWorkList.
 */
package kr.co.quadafen.mywork.category;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.board.exception.ArticleNotFoundException;
import kr.co.quadafen.mywork.board.exception.BoardNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategoryHasChildException;
import kr.co.quadafen.mywork.category.exception.CategoryInfoNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategoryNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategorySchemeNotFoundException;
import kr.co.quadafen.mywork.category.exception.ExistedCategorySchemeException;
import kr.co.quadafen.mywork.category.model.BugCategory;
import kr.co.quadafen.mywork.category.model.Category;
import kr.co.quadafen.mywork.category.model.CategoryInfo;
import kr.co.quadafen.mywork.category.model.CategoryInfoInsertNoParentNo;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.category.model.CategorySchemeSearchParameter;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stateless apart from the SQL map client and logger, so one object can serve any number of calls;
 * each public method runs its statements one after another on the same client.
 */
public class CategoryServiceBase implements CategoryService {
    /**
     * Used only by removeParentChildCategoryInfo to trace the ancestor walk.
     */
    private Log log = LogFactory.getLog(getClass());
    /**
     * Set once in the constructor and never reassigned; every statement in this class goes through
     * it.
     */
    private SqlMapClient sqlMap;

    /**
     * Constructor
     */
    public CategoryServiceBase() {
        // Taken from SqlMapConfig when the object is built, so each instance is ready to run
        // statements without further setup.
        sqlMap = SqlMapConfig.getSqlMapInstance();
    }

    /**
     * getSqlMap 함수입니다.
     * @return SqlMapClient
     */
    public SqlMapClient getSqlMap() {
        return this.sqlMap;
    }

    /**
     * 객체를 생성하기 위한 함수입니다.
     * @return categoryServiceBase
     */
    public static CategoryServiceBase instance() {
        // Builds a fresh object on every call rather than returning a shared one.
        return new CategoryServiceBase();
    }

    /**
     * addCategoryInfo 함수입니다.
     * @param categoryInfo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#addCategoryInfo(kr.co.quadafen.mywork.category.model.CategoryInfo)
     */
    public int addCategoryInfo(CategoryInfo categoryInfo)
            throws SQLException {
        // Top-level entries go after the current highest idx, so a maximum of 4 gives the new
        // entry idx 5. A null query result would fail when the Integer is unboxed.
        int categoryInfoMaxIdx = (Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxIdx", categoryInfo);
        // Every insert path in this class stores status 1 on the new entry.
        int statusInsert = 1;

        categoryInfo.setIdx(categoryInfoMaxIdx + 1);
        categoryInfo.setStatus(statusInsert);

        // The number is one past the highest existing number, so a maximum of 9 gives no 10.
        int insertCategoryInfoNo = 1 + ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxNo", categoryInfo)).intValue();

        categoryInfo.setNo(insertCategoryInfoNo);

        // The insert is run through update(), so the return value is the affected row count.
        return sqlMap.update("Category.insertCategoryInfo", categoryInfo);
    }

    /**
     * modifyCategoryInfo 함수입니다.
     * @param categoryInfo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#modifyCategoryInfo(kr.co.quadafen.mywork.category.model.CategoryInfo)
     */
    public int modifyCategoryInfo(CategoryInfo categoryInfo)
            throws SQLException {
        // The whole object is passed to the statement, and the row count is returned unchanged.
        return sqlMap.update("Category.updateCategoryInfo", categoryInfo);
    }

    /**
     * addSubCategoryInfo 함수입니다.
     * 상위 카테고리를 1개 받고,
     * 입력하려는 카테고리의 차이를 이용해 parent-child관계테이블을
     * 입력한다.(테이블 데이터 참조) 
     * @param categoryInfo
     * @param parentCategoryInfoNo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#addSubCategoryInfo(kr.co.quadafen.mywork.category.model.CategoryInfo, int)
     */
    public int addSubCategoryInfo(CategoryInfo categoryInfo, 
            int parentCategoryInfoNo) throws SQLException,
            CategoryInfoNotFoundException {
        // The parent is looked up within the child's own scheme. If it is missing,
        // CategoryInfoNotFoundException is thrown before anything is written.
        CategoryInfo parentCategoryInfo = findCategoryInfo(
                parentCategoryInfoNo, categoryInfo.getCategorySchemeNo());

        // Depth is one below the parent, so a parent at depth 1 yields a child at depth 2. Depth
        // and replyto are set before the max-idx query because that query receives this object as
        // its parameter.
        categoryInfo.setReplydepth(parentCategoryInfo.getReplydepth() + 1);
        categoryInfo.setReplyto(parentCategoryInfo.getNo());

        int categoryInfoMaxIdx = (Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxIdx", categoryInfo);

        // A zero result places the child directly after its parent, so parent idx 3 gives 4.
        // Otherwise the child follows the reported maximum, so 7 gives 8.
        if (categoryInfoMaxIdx == 0) {
            categoryInfo.setIdx(parentCategoryInfo.getIdx() + 1);
        } else {
            categoryInfo.setIdx(categoryInfoMaxIdx + 1);
        }

        // Runs with the new idx already set and before the insert, so the insert happens after the
        // idx shift.
        sqlMap.update("Category.increaseCategoryInfoIdx", categoryInfo);

        int statusInsert = 1;
        categoryInfo.setStatus(statusInsert);
        // Numbered the same way as in addCategoryInfo, as one past the highest existing no.
        int insertCategoryInfoNo = 1 + ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxNo", categoryInfo)).intValue();
        categoryInfo.setNo(insertCategoryInfoNo);

        // Captured for the ancestor walk that follows the insert.
        String categorySchemeNo = categoryInfo.getCategorySchemeNo();

        sqlMap.update("Category.insertCategoryInfo", categoryInfo);

        // The caller receives the ancestor walk's result, which is always 1. The row count from
        // the insert above is discarded.
        return addParentChildCategoryInfo(insertCategoryInfoNo,
                parentCategoryInfoNo, categorySchemeNo);
    }

    /**
     * deleteCategoryInfo 함수입니다.
     * @param categoryInfoNo
     * @param categorySchemeNo
     * @return
     * @throws SQLException
     * @throws CategoryNotFoundException
     * @throws CategoryHasChildException
     * @see kr.co.quadafen.mywork.category.CategoryService#deleteCategoryInfo(int, java.lang.String)
     */
    public int deleteCategoryInfo(int categoryInfoNo, String categorySchemeNo)
            throws SQLException, CategoryNotFoundException,
            CategoryHasChildException {
        // These two keys, "no" and "categorySchemeNo", are the ones getCategoryInfoByNo is given
        // everywhere in this class.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("no", categoryInfoNo);
        map.put("categorySchemeNo", categorySchemeNo);

        // A missing entry here raises CategoryNotFoundException, not the
        // CategoryInfoNotFoundException that findCategoryInfo uses.
        if (sqlMap.queryForObject("Category.getCategoryInfoByNo", map) == null) {
            throw new CategoryNotFoundException("category does not exist.");
        }

        // Children come back as text. A null or whitespace-only value counts as having no
        // children, and anything else blocks the delete.
        String categoryChild = (String) sqlMap.queryForObject("Category.getCategoryInfoChildrenByNo", map);

        if ((categoryChild != null) && (categoryChild.trim().length() > 0)) {
            throw new CategoryHasChildException("category has child.");
        } else {
            // The entry is read again to get its replyto.
            CategoryInfo categoryInfo = (CategoryInfo) sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
            int parentNo = categoryInfo.getReplyto();

            // Top-level entries (replyto 0) have no ancestors to unlink, so they skip the walk and
            // are deleted directly.
            if (parentNo != 0) {
                removeParentChildCategoryInfo(categoryInfoNo, parentNo,
                    categorySchemeNo);
            }

            // Returns the delete statement's row count.
            return sqlMap.delete("Category.deleteCategoryInfoByNo", map);
        }
    }

    /**
     * addSubCategoryInfo 함수입니다.
     * 상위 카테고리를 1개 받고,
     * 입력하려는 카테고리의 차이를 이용해 parent-child관계테이블을
     * 입력한다.(테이블 데이터 참조) 
     * @param categoryInfo
     * @return
     * @throws SQLException
     * @throws ArticleNotFoundException
     * @throws CategoryInfoNotFoundException
     */
    public int addSubCategoryInfo(CategoryInfo categoryInfo)
            throws SQLException, ArticleNotFoundException,
            CategoryInfoNotFoundException {
        // In this variant the parent number comes from the entry's own replyto rather than from a
        // separate argument.
        CategoryInfo parentCategoryInfo = findCategoryInfo(categoryInfo
                .getReplyto(), categoryInfo.getCategorySchemeNo());

        categoryInfo.setReplydepth(parentCategoryInfo.getReplydepth() + 1);
        categoryInfo.setIdx(parentCategoryInfo.getIdx());

        if (parentCategoryInfo.getReplyto() != 0) {
            categoryInfo.setReplyto(parentCategoryInfo.getReplyto());
        }

        // From here on, depth is parent depth + 1 and replyto is the parent's no, and the steps
        // match the two-argument variant.
        categoryInfo.setReplydepth(parentCategoryInfo.getReplydepth() + 1);
        categoryInfo.setReplyto(parentCategoryInfo.getNo());

        int categoryInfoMaxIdx = (Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxIdx", categoryInfo);

        if (categoryInfoMaxIdx == 0) {
            categoryInfo.setIdx(parentCategoryInfo.getIdx() + 1);
        } else {
            categoryInfo.setIdx(categoryInfoMaxIdx + 1);
        }

        sqlMap.update("Category.increaseCategoryInfoIdx", categoryInfo);

        int statusInsert = 1;
        categoryInfo.setStatus(statusInsert);
        int insertCategoryInfoNo = 1 + ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxNo", categoryInfo)).intValue();
        categoryInfo.setNo(insertCategoryInfoNo);

        String categorySchemeNo = categoryInfo.getCategorySchemeNo();

        sqlMap.update("Category.insertCategoryInfo", categoryInfo);

        // The ancestor walk starts at the parent's no, and its result of 1 is what the caller
        // receives.
        return addParentChildCategoryInfo(insertCategoryInfoNo, parentCategoryInfo.getNo(), categorySchemeNo);
    }

    /**
     * listCategoryScheme 함수입니다.
     * @param categorySchemeSearchParameter
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#listCategoryScheme(kr.co.quadafen.mywork.category.model.CategorySchemeSearchParameter)
     */
    public MyWorkList listCategoryScheme(
            CategorySchemeSearchParameter categorySchemeSearchParameter)
            throws SQLException {
        // A paged list: rows per page and the total count are set before the page number is read.
        MyWorkList resultList = new MyWorkList();

        // Page size comes straight from the search parameter.
        resultList.setPerPage(categorySchemeSearchParameter.getRowsPerPage());
        // The total is counted with the same search parameter that filters the list.
        resultList.setTotalRows(((Integer) sqlMap.queryForObject(
                    "Category.getCategorySchemeListNumRows",
                    categorySchemeSearchParameter)).intValue());

        // bind correct record set
        if (resultList.getPageNum() < categorySchemeSearchParameter
                .getCurrentPage()) {
            // Requests beyond the last page are pulled back to the page number MyWorkList reports;
            // for example, asking for page 9 when it reports 3 fetches page 3. The caller's
            // parameter object is modified in place.
            categorySchemeSearchParameter
            .setCurrentPage(resultList.getPageNum());
        }

        // The row query sees the possibly clamped current page.
        resultList.setList(sqlMap.queryForList("Category.getCategorySchemeList", categorySchemeSearchParameter));

        return resultList;
    }

    /**
     * listCategoryScheme 함수입니다.
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#listCategoryScheme()
     */
    public List listCategoryScheme() throws SQLException {
        // Unpaged and unfiltered list meant for selection options, returned as a plain List.
        return sqlMap.queryForList("Category.getCategorySchemeListForOption");
    }

    /**
     * listCategorySchemeByBoardNo 함수입니다.
     * @param boardNo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#listCategorySchemeByBoardNo(java.lang.String)
     */
    public MyWorkList listCategorySchemeByBoardNo(String boardNo)
            throws SQLException {
        // Only the list is filled; totalRows and page settings stay at MyWorkList's defaults.
        MyWorkList resultList = new MyWorkList();
        resultList.setList(sqlMap.queryForList(
                "Category.getCategorySchemeListByBoardNo", boardNo));

        return resultList;
    }

    /**
     * listBugCategorySchemeByProjectNo 함수입니다.
     * @param projectNo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#listBugCategorySchemeByProjectNo(java.lang.String)
     */
    public MyWorkList listBugCategorySchemeByProjectNo(String projectNo)
            throws SQLException {
        // As for the board lookup, but filtered by project through a separate statement, with only
        // the list filled.
        MyWorkList resultList = new MyWorkList();
        resultList.setList(sqlMap.queryForList(
                "Category.getBugCategorySchemeListByProjectNo", projectNo));

        return resultList;
    }

    /**
     * addCategoryScheme 함수입니다.
     * @param categoryScheme
     * @return
     * @throws SQLException
     * @throws ExistedCategorySchemeException
     * @see kr.co.quadafen.mywork.category.CategoryService#addCategoryScheme(kr.co.quadafen.mywork.category.model.CategoryScheme)
     */
    public String addCategoryScheme(CategoryScheme categoryScheme)
            throws SQLException, ExistedCategorySchemeException {
        // Scheme names must be unique, and a match on name alone is enough to reject the new
        // scheme.
        if (sqlMap.queryForObject("Category.getCategorySchemeByName",
                categoryScheme.getSchemeName()) != null) {
            throw new ExistedCategorySchemeException(categoryScheme
                    .getSchemeName() + "categoryScheme already exist.");
        } else {
            // SqlMapClient.insert returns the key the statement produces, or null, cast here to
            // String as the new scheme's number.
            return (String) sqlMap.insert(
                    "Category.addCategoryScheme", categoryScheme);
        }
    }

    /**
     * findCategoryScheme 함수입니다.
     * @param schemeNo
     * @return
     * @throws SQLException
     * @throws CategorySchemeNotFoundException
     * @see kr.co.quadafen.mywork.category.CategoryService#findCategoryScheme(java.lang.String)
     */
    public CategoryScheme findCategoryScheme(String schemeNo)
            throws SQLException, CategorySchemeNotFoundException {
        // A null result from the lookup is turned into CategorySchemeNotFoundException, so callers
        // never receive null.
        CategoryScheme categoryScheme = (CategoryScheme) sqlMap.queryForObject(
                "Category.getCategorySchemeByNo", schemeNo);

        if (categoryScheme == null) {
            throw new CategorySchemeNotFoundException(
                    "categoryScheme does not exist.");
        } else {
            return categoryScheme;
        }
    }

    /**
     * updateCategoryScheme 함수입니다.
     * @param categoryScheme
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#updateCategoryScheme(kr.co.quadafen.mywork.category.model.CategoryScheme)
     */
    public int updateCategoryScheme(CategoryScheme categoryScheme)
            throws SQLException {
        // Returns the row count, so 0 means no scheme matched.
        return sqlMap.update("Category.updateCategoryScheme", categoryScheme);
    }

    /**
     * deleteBoard 함수입니다.
     * @param boardNo
     * @return
     * @throws SQLException
     * @throws BoardNotFoundException
     * @see kr.co.quadafen.mywork.category.CategoryService#deleteBoard(java.lang.String)
     */
    public int deleteBoard(String boardNo)
            throws SQLException, BoardNotFoundException {
        // Uses the Board statements: the board is checked for existence first, so a missing board
        // raises an exception instead of returning a count of 0.
        if (sqlMap.queryForObject("Board.getBoardByNo", boardNo) == null) {
            throw new BoardNotFoundException("board does not exist.");
        } else {
            return sqlMap.delete("Board.deleteBoardByNo", boardNo);
        }
    }

    /**
     * deleteCategoryScheme 함수입니다.
     * @param categorySchemeNo
     * @return
     * @throws SQLException
     * @throws CategorySchemeNotFoundException
     * @see kr.co.quadafen.mywork.category.CategoryService#deleteCategoryScheme(java.lang.String)
     */
    public int deleteCategoryScheme(String categorySchemeNo)
            throws SQLException, CategorySchemeNotFoundException {
        // Existence is checked with the same statement findCategoryScheme uses before the delete
        // runs.
        if (sqlMap.queryForObject("Category.getCategorySchemeByNo",
                categorySchemeNo) == null) {
            throw new CategorySchemeNotFoundException(
                    "category scheme does not exist.");
        } else {
            return sqlMap.delete("Category.deleteCategorySchemeByNo",
                    categorySchemeNo);
        }
    }

    /**
     * findCategoryInfo 함수입니다.
     * @param categoryInfoNo
     * @param categorySchemeNo
     * @return
     * @throws SQLException
     * @throws CategoryInfoNotFoundException
     */
    public CategoryInfo findCategoryInfo(int categoryInfoNo,
            String categorySchemeNo) throws SQLException,
            CategoryInfoNotFoundException {
        // The lookup is keyed on both the entry number and the scheme, so the same no can be
        // resolved separately per scheme.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("no", categoryInfoNo);
        map.put("categorySchemeNo", categorySchemeNo);

        CategoryInfo categoryInfo = (CategoryInfo) sqlMap.queryForObject("Category.getCategoryInfoByNo", map);

        // Callers such as both addSubCategoryInfo variants and lowerCategoryInfo rely on this
        // throw to stop before any write.
        if (categoryInfo == null) {
            throw new CategoryInfoNotFoundException(
                    "categoryInfo does not exist.");
        } else {
            return categoryInfo;
        }
    }

    /**
     * findCategoryInfoList 함수입니다.
     * @param schemeNo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#findCategoryInfoList(java.lang.String)
     */
    public MyWorkList findCategoryInfoList(String schemeNo)
            throws SQLException {
        // Not paged: the full list is returned with the total from a separate count query.
        MyWorkList resultList = new MyWorkList();
        resultList.setList(sqlMap.queryForList(
                "Category.getCategoryInfoListBySchemeNo", schemeNo));
        resultList.setTotalRows(
            ((Integer) sqlMap.queryForObject(
                    "Category.getCategoryInfoListBySchemeNoNumRows", schemeNo))
            .intValue());

        return resultList;
    }

    /**
     * lowerCategoryInfo 함수입니다.
     * @param categorySchemeNo
     * @param categoryInfoNo
     * @return
     * @throws SQLException
     * @throws CategoryNotFoundException
     * @throws CategoryInfoNotFoundException
     * @see kr.co.quadafen.mywork.category.CategoryService#lowerCategoryInfo(java.lang.String, int)
     */
    public int lowerCategoryInfo(String categorySchemeNo, int categoryInfoNo)
            throws SQLException, CategoryNotFoundException,
            CategoryInfoNotFoundException {
        // A missing entry stops the method with CategoryInfoNotFoundException before any update
        // runs.
        CategoryInfo categoryInfo = findCategoryInfo(categoryInfoNo,
                categorySchemeNo);
        // The neighbouring entry is found by a statement given the whole current entry. If none is
        // found, nothing changes.
        CategoryInfo lowerCategoryInfo = (CategoryInfo) sqlMap.queryForObject(
                "Category.getLowerCategoryInfoByNo", categoryInfo);

        if (lowerCategoryInfo != null) {
            // Each entry gets the signed gap to the other. With idx 4 and a neighbour at 7, the
            // entry gets 3 and the neighbour gets -3.
            int idxDiff = lowerCategoryInfo.getIdx() - categoryInfo.getIdx();
            categoryInfo.setIdxDiff(idxDiff);
            lowerCategoryInfo.setIdxDiff(-idxDiff);

            // Each update call receives one entry together with its own idxDiff.
            sqlMap.update("Category.updateChildCategoryInfoIdx", categoryInfo);
            sqlMap.update("Category.updateChildCategoryInfoIdx",
                lowerCategoryInfo);
        }

        // Returns 0 whether or not a neighbour was found, so the result does not show whether
        // anything moved.
        return 0;
    }

    /**
     * @param thisNo
     * @param parentNo
     * @param categorySchemeNo
     * @throws SQLException
     */
    public int addParentChildCategoryInfo(int thisNo, int parentNo,
            String categorySchemeNo)
            throws SQLException {
        // The child number is passed as text with a leading space, so 12 becomes " 12".
        String insertNo = " " + thisNo;
        CategoryInfoInsertNoParentNo categoryInfoInsertNoParentNo = new CategoryInfoInsertNoParentNo();
        categoryInfoInsertNoParentNo.setInsertNo(insertNo);
        categoryInfoInsertNoParentNo.setParentNo(parentNo);
        categoryInfoInsertNoParentNo.setCategorySchemeNo(categorySchemeNo);

        // Records the child against the current ancestor; the same parameter object is used only
        // for this statement.
        sqlMap.update("Category.addParentChildCategoryInfo", categoryInfoInsertNoParentNo);

        // 부모의 no가 자식이 되는 부모는 replyto가 0이 될때까지 추가한다.
        Map<String, Object> map = new HashMap<String, Object>();
        // The ancestor is read to find its own parent. A missing ancestor yields null and fails
        // with NullPointerException at getReplyto.
        map.put("no", parentNo);
        map.put("categorySchemeNo", categorySchemeNo);

        CategoryInfo categoryInfo = (CategoryInfo) sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
        int targetNo = categoryInfo.getReplyto();

        // Recursion climbs until an ancestor has replyto 0. For entry 12 under 5, where 5 is under
        // 2 and 2 is at the top level, the calls are (12,5) then (12,2).
        if (targetNo != 0) {
            addParentChildCategoryInfo(thisNo, targetNo, categorySchemeNo);
        }

        // Always 1, however many levels were visited.
        return 1;
    }

    /**
     * @param thisNo
     * @param parentNo
     * @param categorySchemeNo
     * @throws SQLException
     */
    public int removeParentChildCategoryInfo(int thisNo, int parentNo,
            String categorySchemeNo)
            throws SQLException {
        // Same " 12" style text as in addParentChildCategoryInfo, so the removal is given the same
        // value that was recorded.
        String insertNo = " " + thisNo;
        CategoryInfoInsertNoParentNo categoryInfoInsertNoParentNo = new CategoryInfoInsertNoParentNo();
        categoryInfoInsertNoParentNo.setInsertNo(insertNo);
        categoryInfoInsertNoParentNo.setParentNo(parentNo);
        categoryInfoInsertNoParentNo.setCategorySchemeNo(categorySchemeNo);

        // Runs before the ancestor is read, so the children value read below reflects this
        // removal.
        sqlMap.update("Category.removeParentChildCategoryInfo", categoryInfoInsertNoParentNo);

        // 부모의 no가 자식이 되는 부모는 replyto가 0이 될때까지 제거한다.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("no", parentNo);
        map.put("categorySchemeNo", categorySchemeNo);

        // As in the add walk, a missing ancestor fails at getReplyto.
        CategoryInfo categoryInfo = (CategoryInfo) sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
        int targetNo = categoryInfo.getReplyto();
        log.info("targetNo:" + targetNo);

        String children = categoryInfo.getChildren();
        log.info("children:" + children);
        log.info("categoryInfoInsertNoParentNo.getParentNo():" +
            categoryInfoInsertNoParentNo.getParentNo());
        log.info("categoryInfoInsertNoParentNo.getCategorySchemeNo():" +
            categoryInfoInsertNoParentNo.getCategorySchemeNo());

        // When the ancestor's children value is now null or blank, a further statement runs with
        // the same parameter object.
        if ((children == null) || (children.trim().length() == 0)) {
            sqlMap.update("Category.removeReplyOnCategoryInfo",
                categoryInfoInsertNoParentNo);
        }

        // Climbs the same path the add walk took, stopping at replyto 0; for the example 12 under
        // 5 under 2, the calls are (12,5) then (12,2).
        if (targetNo != 0) {
            removeParentChildCategoryInfo(thisNo, targetNo, categorySchemeNo);
        }

        return 1;
    }

    /**
     * getCategoryNameFilled 함수입니다.
     * @param category
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#getCategoryNameFilled(kr.co.quadafen.mywork.category.model.Category)
     */
    public Category getCategoryNameFilled(Category category)
            throws SQLException {
        // Fills in the scheme name and category names on the object passed in, then returns that
        // same object.
        String schemeName = (String) sqlMap.queryForObject(
                "Category.getCategoryName", category.getSchemeNo());
        category.setSchemeName(schemeName);

        // The scheme number and the array of selected category numbers go to the name-list query
        // together.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("schemeNo", category.getSchemeNo());
        map.put("categoryNoArray", category.getCategoryNoArray());

        List categoryNameList = sqlMap.queryForList("Category.getCategoryNameList",
                map);
        category.setCategoryNameList(categoryNameList);

        return category;
    }

    /**
     * getCategoryNameFilled 함수입니다.
     * @param bugCategory
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#getCategoryNameFilled(kr.co.quadafen.mywork.category.model.BugCategory)
     */
    public BugCategory getCategoryNameFilled(BugCategory bugCategory)
            throws SQLException {
        // Same steps as the Category overload, applied to a BugCategory.
        String schemeName = (String) sqlMap.queryForObject(
                "Category.getCategoryName", bugCategory.getSchemeNo());
        bugCategory.setSchemeName(schemeName);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("schemeNo", bugCategory.getSchemeNo());
        map.put("categoryNoArray", bugCategory.getCategoryNoArray());

        List categoryNameList = sqlMap.queryForList("Category.getCategoryNameList",
                map);
        bugCategory.setCategoryNameList(categoryNameList);

        return bugCategory;
    }

    /**
     * deleteBugCategorySchemeByProjectNo 함수입니다.
     * @param projectNo
     * @return
     * @throws SQLException
     * @see kr.co.quadafen.mywork.category.CategoryService#deleteBugCategorySchemeByProjectNo(java.lang.String)
     */
    public int deleteBugCategorySchemeByProjectNo(String projectNo)
            throws SQLException {
        // The delete runs through update(), returning the affected row count.
        return sqlMap.update("Category.deleteBugCategorySchemeByProjectNo",
                projectNo);
    }
}
