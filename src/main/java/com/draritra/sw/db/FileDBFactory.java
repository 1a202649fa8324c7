package com.draritra.sw.db;

/**
 * The type picks which provider class gets loaded by reflection.
 */
public interface FileDBFactory {
	/**
	 * Creates a persistent provider of the given type
	 */
	public CacheProvider<?,?> createPersistent(PersistentBigDataProviderFactory.ContextPersistentType fileType);
	

}
