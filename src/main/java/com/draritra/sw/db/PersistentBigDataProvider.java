/*
 * Cache contract specialised to FileKey and FileValue. It adds a lifecycle for the backing file,
 * per-step bookkeeping of keys, paged reads and writes, and row counts.
 */
package com.draritra.sw.db;

import java.util.Set;

public interface PersistentBigDataProvider extends CacheProvider<FileKey, FileValue>{

	/**
	 * The factory passes true when it generated a fresh file name, and false when it reuses a
	 * caller-supplied context file name.
	 */
	public abstract void createPersistent(String fileName, boolean isFirstCreationOfFile);

	public abstract void createPersistent(String fileName);

	public abstract void stopConnection();

	public abstract void deletePersistent();

	public abstract String getFileName();

	public abstract void saveFileAttributePerStep(FileKey fileKey, String stepName);

	
	public abstract void cleanDataPerStep(String stepName);

	public Set<FileKey> getKeysInFilePerStep(String stepName);
	
	public abstract void put(FileKey key, FileValue value, boolean removeExistent);	

	public abstract FileValue get(FileKey attributeName, int pageNumber);
	
	public abstract FileValue getFromStep(FileKey file, String projectName, int pageNumber);
	
	public void setAttributePagedThreashold(int threashold); 

	public void setChunkSize(int chunkSize);
	
	public int rowCount(FileKey key); 
	
	public int rowCountPerStep(FileKey fkey, String stepName); 
	
	public void setPage(FileKey key, int pageNumber, FileValue value);

	public void removePage(FileKey key, int pageNumber);
	
	public void clearKeyValueTable();

}
