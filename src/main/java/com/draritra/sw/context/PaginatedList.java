package com.draritra.sw.context;

import java.util.List;

/**
 * A list that holds one page of its elements at a time and moves between pages. Pages are
 * numbered from 0.
 */
public interface PaginatedList<E> extends List<E> {

	int getPageSize();

	int getPageIndex();

	boolean isFirstPage();

	boolean isMiddlePage();

	boolean isLastPage();

	boolean isNextPageAvailable();

	boolean isPreviousPageAvailable();

	/**
	 * Moves to the next page; false when this is the last one.
	 */
	boolean nextPage();

	/**
	 * Moves to the previous page; false when this is the first one.
	 */
	boolean previousPage();

	void gotoPage(int pageNumber);
}
