/*
 * Stand-in for the host's command result table (a CommandResultTable of the host program that
 * loads the engine, which no registry serves): the rows of a WMI, SNMP or registry answer. Only the
 * members the engine calls do work.
 */
package host;

import com.draritra.sw.dto.CommandResultTable;
import com.draritra.sw.dto.ObjectReference;
import com.draritra.sw.dto.TablePropertyDTO;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class ResultTable extends ArrayList<ObjectReference> implements CommandResultTable {

    private static final long serialVersionUID = 1L;

    @Override
    public List<ObjectReference> getRows() {
        return this;
    }

    @Override
    public void parseText(String resultStr, String delimiter) {
        throw new UnsupportedOperationException("ResultTable.parseText");
    }

    @Override
    public void setFieldNames(String[] fieldNames) {
        throw new UnsupportedOperationException("ResultTable.setFieldNames");
    }

    @Override
    public void fromXml(Element tableElement) {
        throw new UnsupportedOperationException("ResultTable.fromXml");
    }

    @Override
    public TablePropertyDTO toTableProperty() {
        throw new UnsupportedOperationException("ResultTable.toTableProperty");
    }
}
