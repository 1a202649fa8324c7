/*
 * Decides whether two tables get a relation merge, a reference merge or both, and hands the work
 * to MergeTableRelationClosure and MergeTableReferenceClosure with suffixed result table names.
 * Relation is chosen by setting relationType, and reference by setting both refDirection and
 * refFieldName. When both tables are CI or entry point types in the pattern library, every
 * selected option runs. Otherwise each table's TableTypeEnum decides whether a reference merge is
 * still allowed. Combinations that cannot be handled are logged as a ConfigurationException and
 * returned as a FAILURE status.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.EntryPointType;
import com.draritra.sw.kb.PatternLibrary;
import com.draritra.sw.kb.TableTypeEnum;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.log.DiscoLog;

import java.util.Map;

public class MergeTableReferenceAndRelationClosure extends Closure<OperationStatus>
{
	private String table1Name;
	private String key1Name;
	private String table2Name;
	private String key2Name;
	private String unmatched;
	private Predicate condition;
	private String resultTableName;

	/**
	 * These three fields select the merges; an option is on when its values pass
	 * StringUtil.notNil.
	 */
	private String relationType;
	private String refDirection;
	private String refFieldName;
	private static DiscoLog fLogger = DiscoLog.getLogger(MergeTableReferenceAndRelationClosure.class);

	public MergeTableReferenceAndRelationClosure()
	{
		super("REFERENCE_AND_RELATION");
	}

	/**
	 * 
	 * @param relationSourceTable
	 * @param relationKey1Name
	 * @param relationTargetTable
	 * @param relationKey2Name
	 * @param relationResultTableName
	 * @param relationUnmatched
	 * @param relationCondition
	 * @param relationType
	 * @param refDirection
	 * @param refFieldName
	 */
	public MergeTableReferenceAndRelationClosure(String relationSourceTable,String relationKey1Name,String relationTargetTable,
			String relationKey2Name,String relationResultTableName,String relationUnmatched,Predicate relationCondition,
			String relationType,String refDirection,String refFieldName)
	{
        super("REFERENCE_AND_RELATION");

        this.table1Name = relationSourceTable;
        this.key1Name = relationKey1Name;
        this.table2Name = relationTargetTable;
        this.key2Name = relationKey2Name;
        this.unmatched = relationUnmatched;
        this.resultTableName = relationResultTableName;
        this.condition = relationCondition;
        this.relationType = relationType;
        this.refDirection = refDirection;
        this.refFieldName = refFieldName;
    }
	
    @Override
    public OperationStatus function(ExecutionContext ctx)
    {
		// Here both tables are CI or entry point types, and relation and reference may both run.
		// For example, "apps" yields "apps_relation" and "apps_reference". Both run, the first
		// status that is not SUCCESS is returned, and SUCCESS is returned when neither option is set.
		if (validateLegalCiTableNames(ctx, table1Name, table2Name)) {
			OperationStatus status = new OperationStatus(OperationStatusType.SUCCESS);
			// if 1 is CI 2 is CI
			if (isRelationSelected()) {
				// Create MergeTableRelationClosure and invoke function - RELATION
				String fixedResultTableName = resultTableName + "_relation";
				MergeTableRelationClosure mergeTableRelationClosure = new MergeTableRelationClosure(table1Name, key1Name,
						table2Name, key2Name, fixedResultTableName, unmatched, condition, relationType);
				status = mergeTableRelationClosure.function(ctx);
			}
			if (isReferenceSelected()) {
				// Create MergeTableReferenceClosure and invoke function - REFERENCE
				String fixedReferenceTableName = resultTableName + "_reference";
				MergeTableReferenceClosure mergeTableReferenceClosure = new MergeTableReferenceClosure(table1Name,
						key1Name, table2Name, key2Name, fixedReferenceTableName , unmatched, condition, refDirection, refFieldName);
				OperationStatus referenceStatus = mergeTableReferenceClosure.function(ctx);
				if (status.isSuccessful()) {
					status = referenceStatus;
				}
			}
			return status;
		}

		// Reached only when at least one table is neither a CI nor an entry point type. From here
		// the relation option is never run; the outcome is a reference merge or a failure.
		TableTypeEnum tableType1 = TableTypeEnum.getTypeByName(table1Name, ctx);
		TableTypeEnum tableType2 = TableTypeEnum.getTypeByName(table2Name, ctx);

		// A reference target of type LOOKUP, NON_CI or RELATED fails before table1 is examined,
		// each with its own exception code naming table2.
		if (isReferenceSelected() && tableType2 == TableTypeEnum.LOOKUP) {
			return writeTologAndReturnFailureOperationStatus(
					new ConfigurationException(ExceptionCode.TABLE_LOOKUP, table2Name));
		} else if (isReferenceSelected() && tableType2 == TableTypeEnum.NON_CI) {
			return writeTologAndReturnFailureOperationStatus(
					new ConfigurationException(ExceptionCode.TABLE_NONE_CI, table2Name));
		} else if (isReferenceSelected() && tableType2 == TableTypeEnum.RELATED) {
			return writeTologAndReturnFailureOperationStatus(
					new ConfigurationException(ExceptionCode.TABLE_RELATED, table2Name));
		}

		if (isReferenceSelected()) {
			// A LOOKUP or RELATED source still gets a reference merge. For example, result name
			// "apps" is passed on as "apps_lookup" or "apps_related", while a NON_CI source fails.
			if (tableType1 == TableTypeEnum.LOOKUP) {
				// reference with lookup
				String fixedReferenceTableName = resultTableName + "_lookup";
				MergeTableReferenceClosure mergeTableReferenceClosure = new MergeTableReferenceClosure(table1Name,
						key1Name, table2Name, key2Name, fixedReferenceTableName, unmatched, condition, refDirection,
						refFieldName);
				return mergeTableReferenceClosure.function(ctx);
			}
			else if (tableType1 == TableTypeEnum.NON_CI) {
				return writeTologAndReturnFailureOperationStatus(
						new ConfigurationException(ExceptionCode.TABLE_NONE_CI, table1Name));
			}
			else if (tableType1 == TableTypeEnum.RELATED) {
				String fixedReferenceTableName = resultTableName + "_related";
				MergeTableReferenceClosure mergeTableReferenceClosure = new MergeTableReferenceClosure(table1Name,
						key1Name, table2Name, key2Name, fixedReferenceTableName, unmatched, condition, refDirection,
						refFieldName);
				return mergeTableReferenceClosure.function(ctx);
			}
		}
	
		
		
		
		// if 1 is not CI
		if (!validateLegalCiTableNames(ctx, table1Name)) {
			// Reached with relation only, with no option set, or with table1 of another type. If
			// table1 passes the CI check here, table2 must be the table that failed the check at
			// the top, so that error names table2.
			return writeTologAndReturnFailureOperationStatus(new ConfigurationException(ExceptionCode.TABLES_SHOULD_BE_CI, table1Name));		
		}

		// if 2 is not CI
		return writeTologAndReturnFailureOperationStatus(new ConfigurationException(ExceptionCode.TABLES_SHOULD_BE_CI, table2Name));

	}

	private OperationStatus writeTologAndReturnFailureOperationStatus(ConfigurationException cofigException) {
		// Logs the exception message at error level and wraps the exception in a FAILURE status
		// for the caller to return.
		fLogger.error(cofigException.getMessage());
		return new OperationStatus(OperationStatusType.FAILURE, cofigException);
	}

	
	private boolean validateLegalCiTableNames(ExecutionContext ctx,String table1, String table2) {
		// True only when both names pass the single-table check; the second check is skipped when
		// the first fails.
		return validateLegalCiTableNames(ctx,table1) && validateLegalCiTableNames(ctx,table2);
	}
	
	private boolean validateLegalCiTableNames(ExecutionContext ctx,String table) {
		PatternLibrary patternLibrary = ctx.getKnowledgeBase();
		Map<String, CIType> availableCIs = patternLibrary.getCITypes();
		Map<String, EntryPointType> entryPointTypes = patternLibrary.getEntryPointTypes();
		
		// A name is legal when it is a key in either the CI type map or the entry point type map
		// of the context's pattern library.
		return availableCIs.get(table) != null || entryPointTypes.get(table) != null; 
	}

	private boolean isRelationSelected()
	{
		return StringUtil.notNil(relationType);
	}

	private boolean isReferenceSelected()
	{
		// Both values are required; a direction without a field name, or the reverse, leaves the
		// reference merge off.
		return StringUtil.notNil(refDirection) && StringUtil.notNil(refFieldName);
	}

    /**
     * @return the table1Name
     */
    public String getTable1Name()
    {
        return table1Name;
    }

    /**
     * @param table1Name
     *            the table1Name to set
     */
    public void setTable1Name(String table1Name)
    {
        this.table1Name = table1Name;
    }

    /**
     * @return the key1Name
     */
    public String getKey1Name()
    {
        return key1Name;
    }

    /**
     * @param key1Name
     *            the key1Name to set
     */
    public void setKey1Name(String key1Name)
    {
        this.key1Name = key1Name;
    }

    /**
     * @return the table2Name
     */
    public String getTable2Name()
    {
        return table2Name;
    }

    /**
     * @param table2Name
     *            the table2Name to set
     */
    public void setTable2Name(String table2Name)
    {
        this.table2Name = table2Name;
    }

    /**
     * @return the key2Name
     */
    public String getKey2Name()
    {
        return key2Name;
    }

    /**
     * @param key2Name
     *            the key2Name to set
     */
    public void setKey2Name(String key2Name)
    {
        this.key2Name = key2Name;
    }

    /**
     * @return the unmatched
     */
    public String getUnmatched()
    {
        return unmatched;
    }

    /**
     * @param unmatched
     *            the unmatched to set
     */
    public void setUnmatched(String unmatched)
    {
        this.unmatched = unmatched;
    }

    /**
     * @return the condition
     */
    public Predicate getCondition()
    {
        return condition;
    }

    /**
     * @param condition
     *            the condition to set
     */
    public void setCondition(Predicate condition)
    {
        this.condition = condition;
    }

    /**
     * @return the resultTableName
     */
    public String getResultTableName()
    {
        return resultTableName;
    }

    /**
     * @param resultTableName
     *            the resultTableName to set
     */
    public void setResultTableName(String resultTableName)
    {
        this.resultTableName = resultTableName;
    }

	public String getRelationType() {
		return relationType;
	}

	/**
	 * A relation type only takes effect when both tables pass the CI check, since the other paths
	 * run reference merges alone.
	 */
	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getRefDirection() {
		return refDirection;
	}

	public void setRefDirection(String refDirection) {
		this.refDirection = refDirection;
	}

	public String getRefFieldName() {
		return refFieldName;
	}

	/**
	 * Together with refDirection, this turns on the reference merge and is passed unchanged to
	 * MergeTableReferenceClosure.
	 */
	public void setRefFieldName(String refFieldName) {
		this.refFieldName = refFieldName;
	}
}
