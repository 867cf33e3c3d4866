/*
 * Extends AccessGroup with the article number and revision that the access group applies to.
 */
package kr.co.quadafen.mywork.board.model;

import kr.co.quadafen.mywork.right.model.AccessGroup;

/**
 * ArticleAccessGroup vo class(extendAccessGroup)
 
 *
 */

public class ArticleAccessGroup  extends AccessGroup{

	private String articleNo;
	private int revision;

	public String getArticleNo() {
		return articleNo;
	}

	public void setArticleNo(String articleNo) {
		this.articleNo = articleNo;
	}

	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}
}
