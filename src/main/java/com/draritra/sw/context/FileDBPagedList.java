/*
 * A list that keeps one page of elements in memory and the remaining pages in a
 * PersistentBigDataProvider under a FileKey, with fIndex naming the loaded page. When built from a
 * stored file, it works out the total size from the page count and the length of the last page,
 * then loads page 0. When built from a context key, it starts empty in memory, and add hands each
 * full page to setContextPagedAttribute once the context reports a positive RAM size. get, set,
 * the page moves and iteration replace the loaded page through repaginate, and the iterator saves
 * each page before it moves on. Search, toArray and sub-list methods see only the loaded page.
 */
package com.draritra.sw.context;

import com.draritra.sw.db.FileKey;
import com.draritra.sw.db.FileValue;
import com.draritra.sw.db.PersistentBigDataProvider;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class FileDBPagedList<E> implements PaginatedList<E>, Serializable {	

	private static final long serialVersionUID = 1L;
	private static final DiscoLog fLogger = DiscoLog.getLogger(FileDBPagedList.class);
	/**
	 * Total element count across all pages, not the length of the loaded page.
	 */
	private int fListSize;
	private ArrayList<E> fPage;
	/**
	 * -1, set by the two-argument constructor, means no paging: add never spills, and get uses the
	 * index without a modulo.
	 */
	private int fPageSize = -1;
	private int fIndex;
	/**
	 * True once pages live in the provider; it makes get and reset reload pages instead of using
	 * fPage alone.
	 */
	private boolean fFilePaged;
	/**
	 * These four fields are not serialized and are null after deserialization; setProvider and
	 * setFileKey restore two of them.
	 */
	private transient PersistentBigDataProvider fPersistentProvider;
	private transient FileKey fFileKey;
	private transient ExecutionContext fCtx;
	private transient String fCtxKey;

	@SuppressWarnings("unchecked")
	public FileDBPagedList(ExecutionContext ctx, FileKey fileKey, int listSize, int pageSize) {
		fCtx = ctx;
		fPageSize = pageSize;
		fIndex = 0;
		fPersistentProvider = ctx.getPersistentProvider();
		fFileKey = fileKey;
		fFilePaged = true;
		fListSize = listSize * pageSize;
		calculateAccurateSize(listSize);
		repaginate();
	}
	
	/**
	 * In-memory mode: the size and page index start at 0, and the file key stays null until the
	 * first page is stored and the key is fetched from the context.
	 */
	public FileDBPagedList(ExecutionContext ctx, String ctxKey, int pageSize) {
		fCtx = ctx;
		fPageSize = pageSize;
		fCtxKey = ctxKey;
		fPage = new ArrayList<E>();
		fFilePaged = false;
		fPersistentProvider = ctx.getPersistentProvider();
	}
	
	public FileDBPagedList(ExecutionContext ctx, String ctxKey) {
		this(ctx, ctxKey, -1);
	}

	public void setProvider(PersistentBigDataProvider provider) {
		this.fPersistentProvider = provider;
	}
	
	public PersistentBigDataProvider getProvider() {
		return this.fPersistentProvider;
	}
	
	public void setFileKey(FileKey key) {
		this.fFileKey = key;
	}
	
	public FileKey getKey() {
		return this.fFileKey;
	}
	
	/**
	 * The last stored page may be only partly filled, so the size is corrected by its missing elements.
	 */
	@SuppressWarnings("unchecked")
	private void calculateAccurateSize(int listSize) {
		ArrayList<E> lastPage =(ArrayList<E>) this.fPersistentProvider.get(this.fFileKey, listSize - 1).getContent();
		int lastPageSize = lastPage.size();
		this.fListSize = this.fListSize - (this.fPageSize - lastPageSize); 
	}

	@SuppressWarnings("unchecked")
	private void repaginate() {
		
		if (fListSize == 0) {
			this.fPage = new ArrayList<E>();
			return;
		}
		
		int start = this.fIndex * this.fPageSize;
		int end = start + this.fPageSize - 1;
		if (end >= fListSize) {
			end = fListSize - 1;
		}
		if (start >= fListSize) {
			fIndex = 0;
			repaginate();
		} else if (start < 0) {
			// Last page index: 250 elements of 100 give 250/100 = 2 with remainder 50, so page 2;
			// 300 give 3, and the zero remainder makes it 2.
			fIndex = (fListSize / this.fPageSize);
			if (fListSize % this.fPageSize == 0) {
				fIndex = fIndex - 1;
			}
			repaginate();
		} else {
			this.fPage = (ArrayList<E>) this.fPersistentProvider.get(this.fFileKey, this.fIndex).getContent();
		}
	}
	
	@Override
	public int size() {
		return this.fListSize;
	}
	
	public int pageElementsSize() {
		return this.fPage.size();
	}
	
	@Override
	public boolean isEmpty() {
		return this.fListSize == 0;
	}
	
	@Override
	public boolean contains(Object o) {
		return this.fPage.contains(o);
	}
	
	@Override
	public Iterator<E> iterator() {
		// reset returns to page 0, saving the loaded page first when file-paged, so iteration
		// starts at the first element.
		reset();
		FileDBIterator iterator = new FileDBIterator(this, this.fPage.iterator());
		return iterator;
	}
	
	/**
	 * Walks the loaded page and moves to the next page only inside hasNext, so hasNext must be
	 * called before each next; otherwise next throws at the end of a page.
	 */
	private class FileDBIterator implements Iterator<E> {		

		private Iterator<E> fIterator;
		private FileDBPagedList<E> fPagedList; 

		public FileDBIterator(FileDBPagedList<E> fileDBPaged, Iterator<E> iterator) {
			fIterator = iterator;
			fPagedList = fileDBPaged;
		}

		@Override
		public boolean hasNext() {
			boolean hasNext = fIterator.hasNext();			
			if (!hasNext && fPagedList.isNextPageAvailable()) {
				// The page is stored before it is replaced so its elements are kept in the
				// provider.
				fPagedList.saveCurrentPage();
				fPagedList.nextPage();
				fIterator = fPagedList.getPageIterator();
				return true;
			}			
			return hasNext;
		}
		
		@Override
		public E next() {
			E elem = fIterator.next();			
			return elem;
		}

	}	
	
	/**
	 * Does nothing on page 0. In memory mode only the index is reset, because every element is
	 * already in fPage.
	 */
	private void reset() {	
		if (this.fIndex > 0) {
			if (this.fFilePaged) {
				saveCurrentPage();
				this.fIndex = 0;
				repaginate();
			} else {
				this.fIndex = 0;
			}
		}
	}

	public Iterator<E> getPageIterator() {		
		return this.fPage.iterator();
	}
	
	public void saveCurrentPage() {		
		this.fPersistentProvider.setPage(this.fFileKey, this.fIndex, FileValue.createValue(this.fPage));
	}
	
	@Override
	public Object[] toArray() {
		return this.fPage.toArray();
	}

	@SuppressWarnings("hiding") @Override
	public <E> E[] toArray(E[] a) {
		return this.fPage.toArray(a);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return this.fPage.containsAll(c);
	}

	@Override
	public E get(int index) {
		// For example, with pages of 100, get(250) loads page 2 and reads offset 50. An offset
		// past the loaded page's length returns null instead of throwing.
		if (this.fFilePaged || index >= this.fPage.size()) {
			int calculatedIndex = index / this.fPageSize;
			if (calculatedIndex != this.fIndex) {
				this.fIndex = calculatedIndex;
				repaginate();
			}
		}
				
		int newIndex = this.fPageSize > 0 ? index % this.fPageSize : index;
		E ans = null;
		if (newIndex < this.fPage.size()) {
			ans = this.fPage.get(newIndex);
		}
		
		return ans;
	}

	@Override
	public int indexOf(Object o) {
		return this.fPage.indexOf(o);
	}

	@Override
	public int lastIndexOf(Object o) {
		return this.fPage.lastIndexOf(o);
	}

	@Override
	public ListIterator<E> listIterator() {
		return this.fPage.listIterator();
	}

	@Override
	public ListIterator<E> listIterator(int index) {
		return this.fPage.listIterator(index);
	}

	@Override
	public List<E> subList(int fromIndex, int toIndex) {		
		return this.fPage.subList(fromIndex, toIndex);
	}
	
	@Override
	public boolean add(E o) {
		// getLastPage first brings the last page into memory. If it is full, for example 100 of
		// 100, it is stored and cleared, so the new element starts the next page.
		if (fCtx.getRamSize() > 0 && this.fPageSize > 0) {
			getLastPage();
			if (this.fPage.size() >= this.fPageSize) {
				this.fFilePaged = true;
				setContextPagedAttribute();
			}
		}
		this.fListSize++;
		return fPage.add(o);
	}

	/**
	 * Remove previous object from execution context
	 */
	public void removePreviousKey() {
		this.fCtx.deleteAttribute(this.fCtxKey);
		this.fPage.clear();
	}
	
	public void setContextPagedAttribute() {
		// The copy is what gets stored, because fPage is cleared right after a file-paged store.
		ArrayList<E> copyList = new ArrayList<E>(this.fPage);
		if (this.fCtx.getRamSize() > 0 && this.fPageSize > 0) {
			if (!copyList.isEmpty() ) {
				// Skips the store when the provider already holds as many rows as the list has
				// pages.
				if (!shouldSavePage()) {
					return;
				}
				fLogger.debugex("save page to file");
				this.fCtx.setAttribute(this.fCtxKey, copyList, this.fFilePaged);
				// The stored page is behind us, so the index moves on to the page now being
				// filled.
				this.fIndex = this.fIndex + 1;
				if (this.fFileKey == null) {
					this.fFileKey = this.fCtx.getFileKey(this.fCtxKey);
				}
				if (this.fFilePaged) {
					fPage.clear();
				}
										
			} else if (copyList.isEmpty() && this.fCtx.getAttribute(this.fCtxKey) == null) {
				this.fCtx.setAttribute(this.fCtxKey, copyList, false);
			}
		} else {
			// Without paging the live fPage itself is stored, not a copy.
			this.fCtx.setAttribute(this.fCtxKey, this.fPage, false);
		}		
	}
	
	private boolean shouldSavePage() {
		if (this.fPersistentProvider == null) {
			return false;
		}
		int rowsNum = this.fPersistentProvider.rowCount(this.fFileKey);
		// Expected page count is size divided by page size, rounded up: 250 of 100 gives 3, and
		// 300 gives 4 - 1 = 3.
		int numOfPages = (this.fListSize / this.fPageSize) + 1;
		if (this.fListSize % this.fPageSize == 0) {
			numOfPages--;
		}
		return rowsNum != numOfPages;
	}

	@Override
	public boolean remove(Object o) {
		throw new FileDBNotSupportedException("The operation remove is not supported for " + getClass().getName());
	}

	@Override
	public boolean addAll(Collection c) {
		// Null or empty input changes nothing and returns true; otherwise the loop stops at the
		// first add that returns false.
		if (c == null || c.isEmpty()) {
			return true;
		}
		
		for (Object item : c) {
			boolean addition = add((E)item);
			if (!addition) {
				return false;
			}
		}
		return true;
	}
	
	private void removeCurrentPageFromFile() {
		this.fPersistentProvider.removePage(this.fFileKey, this.fIndex);
	}

	/**
	 * Loads the last page of the list and removes it from the file when it is not the current page.
	 */
	private void getLastPage() {
		// Index of the last page, as in repaginate: 250 or 300 elements of 100 give 2, and 0
		// elements give 0.
		int index = this.fListSize / this.fPageSize;
		if (this.fListSize > 0 && this.fListSize % this.fPageSize == 0) {
			index--;
		}
		if (index != this.fIndex) {
			this.fIndex = index;
			repaginate();
			removeCurrentPageFromFile();
		} else {
			if (!fFilePaged) {
				// In memory mode all elements are on page 0, so the index is brought back there.
				this.fIndex = 0;
			}
		}
	}

	@Override
	public boolean addAll(int index, Collection c) {
		throw new FileDBNotSupportedException("The operation Add is not supported for " + getClass().getName());
	}

	@Override
	public boolean removeAll(Collection c) {
		throw new FileDBNotSupportedException("The operation removeAll is not supported for " + getClass().getName());
	}

	@Override
	public boolean retainAll(Collection c) {
		throw new FileDBNotSupportedException("The operation retainAll is not supported for " + getClass().getName());
	}

	@Override
	public void clear() {
		throw new FileDBNotSupportedException("The operation clear is not supported for " + getClass().getName());
	}

	@Override
	public E set(int index, E element) {	
		// Only a page other than the loaded one triggers a load; the changed page is saved at once.
		int page = index / this.fPageSize;
		int fixedIndex = index % this.fPageSize;
		
		if (page >= 0 && page != this.fIndex) {
			this.fIndex = page;
			repaginate();
		}
		
		// ArrayList.set throws IndexOutOfBoundsException when the offset is beyond the loaded
		// page's length.
		E preValue = fPage.set(fixedIndex, element);
		saveCurrentPage();		
		return preValue;
	}

	@Override
	public void add(int index, Object element) {
		throw new FileDBNotSupportedException("The operation add(index, element) is not supported for " + getClass().getName());

	}

	@Override
	public E remove(int index) {
		throw new FileDBNotSupportedException("The operation remove(index) is not supported for " + getClass().getName());
	}

	@Override
	public int getPageSize() {
		return this.fPageSize;
	}

	@Override
	public boolean isFirstPage() {
		return this.fIndex == 0;
	}

	@Override
	public boolean isMiddlePage() {
		return !isFirstPage() && !isLastPage();
	}

	@Override
	public boolean isLastPage() {
		if (fCtx.getRamSize() > 0 && this.fPageSize > 0) {
			// True when no element lies beyond this page: 250 elements at index 2 give 250 - 300 <
			// 1. Without paging the single page is always last.
			return (this.fListSize - ((this.fIndex + 1) * this.fPageSize)) < 1;
		}
		
		return true;		
	}

	@Override
	public boolean isNextPageAvailable() {
		return !isLastPage();
	}

	@Override
	public boolean isPreviousPageAvailable() {
		return !isFirstPage();
	}

	@Override
	public boolean nextPage() {
		if (isNextPageAvailable()) {
			fLogger.debugex("get next page");
			this.fIndex = this.fIndex + 1;
			repaginate();
			return true;
		}
		return false;
	}
	
	public boolean isDBPaged() {
		return this.fFilePaged;
		
	}

	@Override
	public boolean previousPage() {
		if (isPreviousPageAvailable()) {
			this.fIndex = this.fIndex - 1;
			fLogger.debugex("call previuos page, index:  " + this.fIndex);
			repaginate();
			return true;
		}
		return false;
	}

	@Override
	public void gotoPage(int pageNumber) {
		fLogger.debugex("go to page: " + pageNumber);
		// Any number is accepted, and repaginate wraps it: past the end goes to page 0, negative
		// goes to the last page. The loaded page is not saved before it is replaced.
		this.fIndex = pageNumber;
		repaginate();
	}

	@Override
	public int getPageIndex() {
		return this.fIndex;
	}

	public List<?> getCurrentPage() {
		return this.fPage;
	}
	
}
