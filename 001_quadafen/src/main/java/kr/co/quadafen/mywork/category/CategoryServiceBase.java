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
 * Category operations over iBATIS. Each call builds a new instance via instance(), but all share
 * the SqlMapClient from SqlMapConfig. Steps are separate statements with no transaction opened
 * here, so a failure partway leaves earlier writes in place.
 */
public class CategoryServiceBase implements CategoryService {
	private Log log = LogFactory.getLog(this.getClass());

	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

	/**
	 * @return the sqlMap
	 */
	public SqlMapClient getSqlMap() {
		return this.sqlMap;
	}

	public static CategoryServiceBase instance() {
		return new CategoryServiceBase();
	}

    /**
     * Appends a top-level node after the highest idx in the scheme. New no is max no + 1, read
     * then written, so two concurrent inserts can pick the same value.
     */
    public int addCategoryInfo(CategoryInfo categoryInfo) throws SQLException {
        int categoryInfoMaxIdx = ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxIdx", categoryInfo))
            .intValue();
        
        // 0번에 idx 사용. category.idx는 +1 로 사용. 
        categoryInfo.setIdx(categoryInfoMaxIdx + 1);
        
        int statusInsert = 1;
        // 1은 추가
        categoryInfo.setStatus(statusInsert);

        int insertCategoryInfoNo = 1
                + ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxNo", categoryInfo)).intValue();

        categoryInfo.setNo(insertCategoryInfoNo);
        return sqlMap.update("Category.insertCategoryInfo", categoryInfo);
    }

    public int modifyCategoryInfo(CategoryInfo categoryInfo) throws SQLException {
        return sqlMap.update("Category.updateCategoryInfo", categoryInfo);
    }
    
    /**
     * Inserts a child under parentCategoryInfoNo. Steps are ordered: compute idx, shift following
     * rows, insert, then record the new no in every ancestor's children list.
     */
    public int addSubCategoryInfo(CategoryInfo categoryInfo, int parentCategoryInfoNo) throws SQLException,
            CategoryInfoNotFoundException {
        CategoryInfo parentCategoryInfo = findCategoryInfo(parentCategoryInfoNo, categoryInfo.getCategorySchemeNo());

        // Depth is one below the parent, e.g. parent depth 2 gives 3.
        categoryInfo.setReplydepth(parentCategoryInfo.getReplydepth() + 1);
        
        // 부모 replyto
        categoryInfo.setReplyto(parentCategoryInfo.getNo());
        
        // Queried after replyto is set, so the max idx is looked up with the parent in place.
        int categoryInfoMaxIdx = ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxIdx", categoryInfo))
            .intValue();
        
        // 자식이 없으면 부모 idx+1
        // 형제가 있으면 참조중인 idx중 max get 
        if (categoryInfoMaxIdx == 0) {
            categoryInfo.setIdx(parentCategoryInfo.getIdx() + 1);
        } else {
            categoryInfo.setIdx(categoryInfoMaxIdx + 1);
        }
        
        // Shifts existing rows to make room at the chosen idx; must run before the insert or the
        // new row would be shifted too.
        sqlMap.update("Category.increaseCategoryInfoIdx", categoryInfo);

        int statusInsert = 1;
        // 1은 추가
        categoryInfo.setStatus(statusInsert);

        int insertCategoryInfoNo = 1
                + ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxNo", categoryInfo)).intValue();

        categoryInfo.setNo(insertCategoryInfoNo);
        String categorySchemeNo = categoryInfo.getCategorySchemeNo();
        sqlMap.update("Category.insertCategoryInfo", categoryInfo);

        // Returns 1 from the ancestor update rather than the insert count.
        return addParentChildCategoryInfo(insertCategoryInfoNo, parentCategoryInfoNo, categorySchemeNo);
    }

    /**
     * Deletes a leaf node: checks it exists, refuses if its children text is non-blank, then
     * removes its no from every ancestor before deleting the row.
     */
    public int deleteCategoryInfo(int categoryInfoNo, String categorySchemeNo) throws SQLException,
            CategoryNotFoundException, CategoryHasChildException {
        Map map = new HashMap();
        map.put("no", Integer.valueOf(categoryInfoNo));
        map.put("categorySchemeNo", categorySchemeNo);

        if (sqlMap.queryForObject("Category.getCategoryInfoByNo", map) == null) {
            throw new CategoryNotFoundException("category does not exist.");
        }

        String categoryChild = (String) sqlMap.queryForObject("Category.getCategoryInfoChildrenByNo", map);
        // A children value of only spaces counts as no children.
        if ((categoryChild != null) && (categoryChild.trim().length() > 0)) {
            throw new CategoryHasChildException("category has child.");
        }

        CategoryInfo categoryInfo = (CategoryInfo) sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
        int parentNo = categoryInfo.getReplyto();
        // A replyto of 0 marks a top-level node, which has no ancestors to update.
        if (parentNo != 0) {
            removeParentChildCategoryInfo(categoryInfoNo, parentNo, categorySchemeNo);
        }
        
        return this.sqlMap.delete("Category.deleteCategoryInfoByNo", map);
    }
    /**
     * Overload taking the parent from categoryInfo.getReplyto(); replyto and depth end as the
     * parent's no and depth + 1, whatever was set earlier.
     */
    public int addSubCategoryInfo(CategoryInfo categoryInfo) throws SQLException, ArticleNotFoundException,
    CategoryInfoNotFoundException {
		CategoryInfo parentCategoryInfo = findCategoryInfo(categoryInfo.getReplyto(), categoryInfo.getCategorySchemeNo());
		
		categoryInfo.setReplydepth(parentCategoryInfo.getReplydepth() + 1);
		categoryInfo.setIdx(parentCategoryInfo.getIdx());
		
		// 부모의 replyto가 0이 아니면 부모 replyto를 가져온다
		if(parentCategoryInfo.getReplyto() != 0) {
			categoryInfo.setReplyto(parentCategoryInfo.getReplyto());
		}
		categoryInfo.setReplydepth(parentCategoryInfo.getReplydepth() + 1);

		categoryInfo.setReplyto(parentCategoryInfo.getNo());

		int categoryInfoMaxIdx = ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxIdx", categoryInfo))
		    .intValue();
		
		
	    // 0번에 idx 사용. category.idx는 +1 로 사용. 
		// 자식이 없으면 부모 idx+1
		// 형제가 있으면 참조중인 idx중 max get 
		if (categoryInfoMaxIdx == 0) {
		    categoryInfo.setIdx(parentCategoryInfo.getIdx() + 1);   
		} else {
		    categoryInfo.setIdx(categoryInfoMaxIdx + 1);
		}
		
		sqlMap.update("Category.increaseCategoryInfoIdx", categoryInfo);

		int statusInsert = 1;
		// 1은 추가
		categoryInfo.setStatus(statusInsert);

		int insertCategoryInfoNo = 1
		        + ((Integer) sqlMap.queryForObject("Category.getCategoryInfoMaxNo", categoryInfo)).intValue();

		categoryInfo.setNo(insertCategoryInfoNo);
		String categorySchemeNo = categoryInfo.getCategorySchemeNo();
		sqlMap.update("Category.insertCategoryInfo",categoryInfo);
		
		return addParentChildCategoryInfo(insertCategoryInfoNo, parentCategoryInfo.getNo(), categorySchemeNo);
	}

	/**
	 * Clamps the requested page to the last page before fetching rows, so asking past the end
	 * returns the final page rather than an empty one.
	 */
	public MyWorkList listCategoryScheme(CategorySchemeSearchParameter categorySchemeSearchParameter)
			throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(categorySchemeSearchParameter.getRowsPerPage());

		// Total rows must be set before getPageNum() is read, since the page count depends on it.
		resultList.setTotalRows(((Integer) this.sqlMap.queryForObject("Category.getCategorySchemeListNumRows", categorySchemeSearchParameter))
		        .intValue());

		if (resultList.getPageNum() < categorySchemeSearchParameter.getCurrentPage()) {
			categorySchemeSearchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(this.sqlMap.queryForList("Category.getCategorySchemeList",
				categorySchemeSearchParameter));

		return resultList;
	}
	
	public List listCategoryScheme()
    		throws SQLException {

    	return this.sqlMap.queryForList("Category.getCategorySchemeListForOption");
    }

	public MyWorkList listCategorySchemeByBoardNo(String boardNo) throws SQLException {
		MyWorkList resultList = new MyWorkList();

		resultList.setList(this.sqlMap.queryForList("Category.getCategorySchemeListByBoardNo", boardNo));
		return resultList;
	}
	
	public MyWorkList listBugCategorySchemeByProjectNo(String projectNo) throws SQLException {
        MyWorkList resultList = new MyWorkList();

        resultList.setList(this.sqlMap.queryForList("Category.getBugCategorySchemeListByProjectNo", projectNo));
        return resultList;
    }

	/**
	 * Scheme names must be unique; a name already present throws ExistedCategorySchemeException
	 * and nothing is written.
	 */
	public int addCategoryScheme(CategoryScheme categoryScheme) throws SQLException, ExistedCategorySchemeException {

		if (this.sqlMap.queryForObject("Category.getCategorySchemeByName", categoryScheme.getSchemeName()) != null) {
			throw new ExistedCategorySchemeException(new StringBuilder(
					String.valueOf(categoryScheme.getSchemeName())).append("categoryScheme already exist.").toString());

		}

		int result = this.sqlMap.update("Category.addCategoryScheme", categoryScheme);

		return result;
	}

	public CategoryScheme findCategoryScheme(String schemeNo) throws SQLException, CategorySchemeNotFoundException {
		CategoryScheme categoryScheme = (CategoryScheme) this.sqlMap.queryForObject("Category.getCategorySchemeByNo",
				schemeNo);
		if (categoryScheme == null) {
			throw new CategorySchemeNotFoundException("categoryScheme does not exist.");
		}

		return categoryScheme;
	}

	public int updateCategoryScheme(CategoryScheme categoryScheme) throws SQLException {

		return this.sqlMap.update("Category.updateCategoryScheme", categoryScheme);
	}

	/**
	 * Uses statement ids without the "Category." namespace, unlike the rest of this class.
	 */
	public int deleteBoard(String boardNo) throws SQLException, BoardNotFoundException {
		if (this.sqlMap.queryForObject("getBoardByNo", boardNo) == null) {
			throw new BoardNotFoundException("board does not exist.");
		}

		return this.sqlMap.delete("deleteBoardByNo", boardNo);
	}

	public int deleteCategoryScheme(String categorySchemeNo) throws SQLException, CategorySchemeNotFoundException {
		if (this.sqlMap.queryForObject("Category.getCategorySchemeByNo", categorySchemeNo) == null) {
			throw new CategorySchemeNotFoundException("category scheme does not exist.");
		}

		return this.sqlMap.delete("Category.deleteCategorySchemeByNo", categorySchemeNo);
	}
	
	/**
	 * Looks up by both no and scheme, since a no is only meaningful within its scheme.
	 */
	public CategoryInfo findCategoryInfo(int categoryInfoNo, String categorySchemeNo) throws SQLException,
			CategoryInfoNotFoundException {
		Map map = new HashMap();
		map.put("no", Integer.valueOf(categoryInfoNo));
		map.put("categorySchemeNo", categorySchemeNo);
		CategoryInfo categoryInfo = (CategoryInfo) this.sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
		if (categoryInfo == null) {
			throw new CategoryInfoNotFoundException("categoryInfo does not exist.");
		}

		return categoryInfo;
	}
	

	/**
	 * Rows and total count come from two separate queries.
	 */
	public MyWorkList findCategoryInfoList(String schemeNo) throws SQLException {
		MyWorkList resultList = new MyWorkList();

		resultList.setList(this.sqlMap.queryForList("Category.getCategoryInfoListBySchemeNo", schemeNo));
		resultList.setTotalRows(((Integer) this.sqlMap.queryForObject("Category.getCategoryInfoListBySchemeNoNumRows", schemeNo))
				.intValue());

		return resultList;
	}

    /**
     * Swaps the node with the next one at its level by shifting each subtree by the idx gap.
     * Example: this idx 3, lower idx 6 gives diff 3; this subtree moves +3, the lower one −3.
     */
    public int lowerCategoryInfo(String categorySchemeNo, int categoryInfoNo) throws SQLException,
            CategoryNotFoundException, CategoryInfoNotFoundException {
        CategoryInfo categoryInfo = findCategoryInfo(categoryInfoNo, categorySchemeNo);
        CategoryInfo lowerCategoryInfo = (CategoryInfo) this.sqlMap.queryForObject(
            "Category.getLowerCategoryInfoByNo", categoryInfo);

        if (lowerCategoryInfo != null) {
            int idxDiff = lowerCategoryInfo.getIdx() - categoryInfo.getIdx();
            
            // idxDiff 사용해서 update.
            categoryInfo.setIdxDiff(idxDiff);
            lowerCategoryInfo.setIdxDiff(-idxDiff);
            this.sqlMap.update("Category.updateChildCategoryInfoIdx", categoryInfo);
            this.sqlMap.update("Category.updateChildCategoryInfoIdx", lowerCategoryInfo);
        }

        return 0;
    }
    
    /**
     * Adds thisNo to the children list of parentNo and, recursively, of every ancestor up to a
     * node whose replyto is 0. The no is prefixed with a space, e.g. 12 becomes " 12", matching
     * the separator used in the children text. A missing ancestor row causes a
     * NullPointerException.
     */
    public int addParentChildCategoryInfo(int thisNo, int parentNo, String categorySchemeNo) throws SQLException {
		String insertNo = new StringBuilder(" ").append(thisNo).toString();
		CategoryInfoInsertNoParentNo categoryInfoInsertNoParentNo = new CategoryInfoInsertNoParentNo();
		categoryInfoInsertNoParentNo.setInsertNo(insertNo);
		categoryInfoInsertNoParentNo.setParentNo(parentNo);
		categoryInfoInsertNoParentNo.setCategorySchemeNo(categorySchemeNo);

		sqlMap.update("Category.addParentChildCategoryInfo", categoryInfoInsertNoParentNo);

		Map map = new HashMap();
		map.put("no", Integer.valueOf(parentNo));
		map.put("categorySchemeNo", categorySchemeNo);
		CategoryInfo categoryInfo = (CategoryInfo) this.sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
		int targetNo = categoryInfo.getReplyto();

		if (targetNo != 0) {
			addParentChildCategoryInfo(thisNo, targetNo, categorySchemeNo);
		}
		return 1;
	}
    
    /**
     * Reverse of addParentChildCategoryInfo: removes " thisNo" from each ancestor's children list,
     * walking up until replyto is 0.
     */
    public int removeParentChildCategoryInfo(int thisNo, int parentNo, String categorySchemeNo) throws SQLException {
		String insertNo = new StringBuilder(" ").append(thisNo).toString();
		CategoryInfoInsertNoParentNo categoryInfoInsertNoParentNo = new CategoryInfoInsertNoParentNo();
		categoryInfoInsertNoParentNo.setInsertNo(insertNo);
		categoryInfoInsertNoParentNo.setParentNo(parentNo);
		categoryInfoInsertNoParentNo.setCategorySchemeNo(categorySchemeNo);

		sqlMap.update("Category.removeParentChildCategoryInfo", categoryInfoInsertNoParentNo);

		Map map = new HashMap();
		map.put("no", Integer.valueOf(parentNo));
		map.put("categorySchemeNo", categorySchemeNo);
		CategoryInfo categoryInfo = (CategoryInfo) this.sqlMap.queryForObject("Category.getCategoryInfoByNo", map);
		int targetNo = categoryInfo.getReplyto();
		log.info("targetNo:"+targetNo);
		String children = categoryInfo.getChildren();
		log.info("children:"+children);

		log.info("categoryInfoInsertNoParentNo.getParentNo():"+categoryInfoInsertNoParentNo.getParentNo());
		log.info("categoryInfoInsertNoParentNo.getCategorySchemeNo():"+categoryInfoInsertNoParentNo.getCategorySchemeNo());

		// Once an ancestor's children list is empty, its reply marker is cleared as well.
		if (children == null || children.trim().length() == 0) {
			sqlMap.update("Category.removeReplyOnCategoryInfo",
					categoryInfoInsertNoParentNo);
		}

		if (targetNo != 0) {
			removeParentChildCategoryInfo(thisNo, targetNo, categorySchemeNo);
		}
		return 1;
	}
    /**
     * Names come back for the numbers in categoryNoArray within the given scheme.
     */
    public Category getCategoryNameFilled(Category category) throws SQLException {
    	
    	String schemeName = (String) sqlMap.queryForObject(
    			"Category.getCategoryName", category.getSchemeNo());	
		category.setSchemeName(schemeName);
		
		Map map = new HashMap();
		map.put("schemeNo", category.getSchemeNo());
		map.put("categoryNoArray", category.getCategoryNoArray());
		
		List categoryNameList = sqlMap.queryForList(
				"Category.getCategoryNameList",map);
		
		category.setCategoryNameList(categoryNameList);
    	return category;
    }
    
    
    public BugCategory getCategoryNameFilled(BugCategory bugCategory) throws SQLException {
    	
    	String schemeName = (String) sqlMap.queryForObject(
    			"Category.getCategoryName", bugCategory.getSchemeNo());	
		bugCategory.setSchemeName(schemeName);
		
		Map map = new HashMap();
		map.put("schemeNo", bugCategory.getSchemeNo());
		map.put("categoryNoArray", bugCategory.getCategoryNoArray());
		
		List categoryNameList = sqlMap.queryForList(
				"Category.getCategoryNameList",map);
		
		bugCategory.setCategoryNameList(categoryNameList);
    	return bugCategory;
    }
    
    public int deleteBugCategorySchemeByProjectNo(String projectNo) throws SQLException {
		return sqlMap.update("Category.deleteBugCategorySchemeByProjectNo",projectNo);
	}
}
