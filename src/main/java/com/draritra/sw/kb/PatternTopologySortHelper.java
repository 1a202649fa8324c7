package com.draritra.sw.kb;

import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.draritra.sw.exception.KnowledgebaseException;
import com.draritra.sw.kb.pattern.Pattern;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders patterns by their runsBefore/runsAfter ids using an adjacency matrix, where matrix[a][b]
 * == 1 means pattern a must run before pattern b.
 */
public class  PatternTopologySortHelper {
    private Pattern vertexList[];
    private int matrix[][];
    private int numVerts;
    private Pattern sortedArray[];
    private List<Pattern> runLast = new ArrayList<Pattern>();

    /**
     * sorts the collection of patterns based on topology and returns the ordered list.
     *
     * @param patterns list of all the patterns we want to sort
     */
    public List<Pattern> sort(Collection<Pattern> patterns){
        if(patterns == null || patterns.isEmpty()){
            return Collections.emptyList();
        }

        init(patterns);
        topoSort();
        // A LinkedList is used because patterns are removed and re-appended below.
        List<Pattern> patternList = Lists.newLinkedList(Arrays.asList(sortedArray));
        List<Pattern> addToRunLast = Lists.newArrayList();
        // run last (*)
        for(Pattern pattern : patterns){
            // Only direct dependents of a run-last pattern are moved to the tail. A pattern
            // running after one of these moved patterns keeps its topological position.
            String runAfter = pattern.getRunsAfter();
            if(StringUtil.notNil(runAfter)){
                for(Pattern runLastPattern : runLast){
                    if(runAfter.equals(runLastPattern.getId())){
                        patternList.remove(pattern);
                        addToRunLast.add(pattern);
                    }
                }
            }
        }
        // add the run last patterns
        runLast.addAll(addToRunLast);
        // Removing before appending moves each run-last pattern to the tail, in runLast order,
        // after the topologically sorted ones.
        for(Pattern pattern: runLast){
            patternList.remove(pattern);
            patternList.add(pattern);
        }
        return patternList;
    }

    /**
     * Topo sort the patterns linear ordering.
     *
     * @throws com.draritra.sw.exception.KnowledgebaseException if patterns loop established
     */
    private void topoSort() {
        // Fills sortedArray from the end, so a pattern with no remaining successors goes last. For
        // example, if A runsBefore B, then B lands in slot 1 and A in slot 0, giving [A, B].
        // Unrelated patterns come out reversed: input [A, B] gives [B, A].
        while (numVerts > 0) {
            int currentVertex = noSuccessors();
            // Every remaining row has an edge, so there is a cycle. Examples are A runsBefore B
            // with B runsBefore A, or a pattern naming its own id.
            if (currentVertex == -1)
                throw new KnowledgebaseException("PATTERNS_LOOP");
            sortedArray[numVerts - 1] = vertexList[currentVertex];
            deleteVertex(currentVertex);
        }
    }

    /**
     * Initialise vertices and edges of patterns.
     *
     * @param patterns list of patterns
     */
    private void init(Collection<Pattern> patterns) {
        int size =  patterns.size();
        // set adjacency rows/cols to 0
        matrix = new int[size][size];
        numVerts = 0;
        runLast.clear();
        for (int i = 0; i < size; i++)
            for (int k = 0; k < size; k++)
                matrix[i][k] = 0;
        vertexList = new Pattern[size];
        sortedArray = new Pattern[size];
        //add patters into vertexList
        for(Pattern pattern : patterns){
            addVertex(pattern);
        }
        // Positions come from the same iteration order as vertexList, so map index i is
        // vertexList[i]. With duplicate ids, the later pattern's position wins.
        Map<String, Integer> idToPositionMap = buildIdToPositionMap(patterns);
        // set adjacency
        for (Pattern pattern : patterns) {
            String id = pattern.getId();
            String runsBefore = pattern.getRunsBefore();
            String runsAfter = pattern.getRunsAfter();
            // run last
            if("*".equals(runsAfter)){
                runLast.add(pattern);
            }
            Integer position = idToPositionMap.get(id);
            // An id that is not among the given patterns adds no edge.
            if (!isEmpty(runsBefore) && idToPositionMap.get(runsBefore) != null) {
                Integer targetPosition = idToPositionMap.get(runsBefore);
                addEdge(position, targetPosition);
            }
            if (!isEmpty(runsAfter) && idToPositionMap.get(runsAfter) != null) {
                Integer targetPosition = idToPositionMap.get(runsAfter);
                addEdge(targetPosition, position);
            }
        }
    }

    private boolean isEmpty(String str){
        return str == null || str.isEmpty();
    }

    private Map<String, Integer> buildIdToPositionMap(Collection<Pattern> patterns) {
        Map<String, Integer> idToPositionMap = new HashMap<String, Integer>();
        int i = 0;
        for (Pattern pattern : patterns){
            idToPositionMap.put(pattern.getId(), i);
            i++;
        }
        return idToPositionMap;
    }

    private void addVertex(Pattern pattern) {
        vertexList[numVerts++] = pattern;
    }

    private void addEdge(int start, int end)
    {
        matrix[start][end] = 1;
    }

    private void moveRowUp(int row, int length){
        System.arraycopy(matrix[row + 1], 0, matrix[row], 0, length);
    }

    private void moveColLeft(int col, int length){
        for (int row = 0; row < length; row++)
            matrix[row][col] = matrix[row][col + 1];
    }

    /**
     * Find vertex with no successor.
     *
     * @return the row of a vertex without successors, or -1 if there is none
     */
    private int noSuccessors(){
        boolean isEdge;
        // Only the first numVerts rows and columns are live. The lowest index without successors
        // wins.
        for (int row = 0; row < numVerts; row++)
        {
            isEdge = false; // check edges
            for (int col = 0; col < numVerts; col++) {
                if (matrix[row][col] > 0) // if edge to another
                {
                    isEdge = true;
                    break; // this vertex has a successor try another
                }
            }
            if (!isEdge) // if no edges, has no successors
                return row;
        }
        return -1; // no such vertex
    }

    /**
     * Delete vertex and shift up row and columns.
     *
     * @param delVert index of the vertex to delete
     */
    private void deleteVertex(int delVert){
        // Removing a middle vertex shifts later vertices, rows and columns down by one so indexes
        // stay 0..numVerts-2. Removing the last one only drops the count; its stale row and column
        // lie outside the range that is read.
        if (delVert != numVerts - 1)
        {
            System.arraycopy(vertexList, delVert + 1, vertexList, delVert, numVerts - 1 - delVert);
            for (int row = delVert; row < numVerts - 1; row++){
                // Rows are shifted first, then columns are shifted over the remaining numVerts - 1
                // rows.
                moveRowUp(row, numVerts);
            }
            for (int col = delVert; col < numVerts - 1; col++){
                moveColLeft(col, numVerts - 1);
            }
        }
        numVerts--; // one less vertex
    }
}
