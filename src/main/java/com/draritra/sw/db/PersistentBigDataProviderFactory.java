/*
 * Creates providers by loading, through reflection, the implementation class named by the chosen
 * persistent type, then opening its backing file. Every overload funnels into the three-argument
 * method.
 */
package com.draritra.sw.db;

import com.glide.util.Guid;

public class PersistentBigDataProviderFactory implements FileDBFactory {

    public static final String DEBUG_FILE_SUFFIX = "_debug";
    /**
     * Each constant carries a fully qualified class name. That class must be on the classpath and
     * have an accessible no-argument constructor.
     */
    public static enum ContextPersistentType {
        H2_DB("com.draritra.sw.db.FileDBProviderImpl");
        private String fClassPath;
        ContextPersistentType(String classPath) {
            this.fClassPath = classPath;
        }
        public String getClassPath() {
            return fClassPath;
        }
    }

    public PersistentBigDataProviderFactory() {}

    @Override
    public PersistentBigDataProvider createPersistent(ContextPersistentType type) {
        return createPersistent(type, null, false);
    }

    public PersistentBigDataProvider createPersistent(ContextPersistentType type, String contextFile) {
        return createPersistent(type, contextFile, false);
    }
    
    public PersistentBigDataProvider createPersistent(ContextPersistentType type, String contextFile, boolean isDebugMode) {
        PersistentBigDataProvider fileDBPovider = null;
        String fileName = Guid.generateRand();
        if(isDebugMode) {
            fileName += DEBUG_FILE_SUFFIX;
        }
        boolean isFirstCreationOfFile = true;
        String classPath = type.getClassPath();

        
        // A non-empty context file overrides the generated name and drops any debug suffix: debug
        // mode with contextFile "ctx" opens "ctx" and marks it as not newly created.
        if(contextFile != null && !contextFile.isEmpty()) {
            fileName = contextFile;
            isFirstCreationOfFile = false;
        } 

            
        try {
            Class<?> clazz = Class.forName(classPath);
            fileDBPovider = (PersistentBigDataProvider) clazz.newInstance();
            fileDBPovider.createPersistent(fileName, isFirstCreationOfFile);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return fileDBPovider;
    }

}
