/*
 * Holds the description of one operating-system process: its pid and parent pid, how it was
 * launched (command line, executable, its path and directory, working and current directories),
 * its owner (user name, domain), an image type, its environment variables and the communication
 * ports it uses. The class is mostly plain fields with getters and setters. getPortsList gives a
 * port-sorted copy of the ports map, and toString prints the scalar fields. A static set names the
 * fields that count as extended information, and a per-instance flag records whether those fields
 * were loaded.
 */
package com.draritra.sw.dto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnore;

public class ProcessDTO extends BaseElementDTO {

    /**
     * Names looked up by isExtendedInfoField. They match this class's property names, and the set
     * is only read inside this class.
     */
    private static Set extendedInfoFields = new HashSet(Arrays.asList(
            "imageType",
            "domain",
            "userName",
            "workingDir",
            "currentDir"
            ));

    private static final long serialVersionUID = 8893669977786478695L;
    /**
     * Starts true, so a process reports its extended fields as loaded unless
     * setExtendedInfoLoaded(false) is called.
     */
    private boolean extendedInfoLoaded = true;
    private String commandLine = null;
    private String currentDir = null;
    private String pid = null;
    private String parentProcessId = null;
    private String executable = null;
    private String executablePath = null;
    private String workingDir;
    private String executableDir = null;
    /**
     * userName and domain start as empty strings rather than null, unlike the other string fields,
     * so a new object prints userName=''.
     */
    private String userName = "";
    private String domain = "";
    private Integer imageType = null;
    private Map<String, EnvironmentVariableDTO> environmentVariables = null;

    public ProcessDTO() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(final String domain) {
        this.domain = domain;
    }

    @JsonIgnore
    private Map<Integer, CommunicationPortDTO> ports = new HashMap<Integer, CommunicationPortDTO>();

    /**
     * Sets only pid and command line; every other field keeps its default.
     */
    public ProcessDTO(final String pid, final String commandLine) {
        this.commandLine = commandLine;
        this.pid = pid;
    }

    public String getCommandLine() {
        return commandLine;
    }

    public void setCommandLine(final String commandLine) {
        this.commandLine = commandLine;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(final String currentDir) {
        this.currentDir = currentDir;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(final String pid) {
        this.pid = pid;
    }

    /**
     * Returns the process' Parent Process Id (PPID).
     * @return the process' Parent Process Id (PPID).
     */
    public String getParentProcessId() {
        return parentProcessId;
    }

    /**
     *  Sets the process' Parent Process Id (PPID).
     * @param parentProcessId the process' Parent Process Id to set
     */
    public void setParentProcessId(final String parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public String getExecutable() {
        return executable;
    }

    public void setExecutable(final String executable) {
        this.executable = executable;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(final Integer imageType) {
        this.imageType = imageType;
    }

    @Override
    public String toString() {
        // Prints the scalar fields only; ports, environment variables, workingDir and the
        // extended-info flag are left out.
        return "ProcessDTO [" +
                "executable='" + executable + '\'' +
                ", commandLine='" + commandLine + '\'' +
                ", executablePath='" + executablePath + '\'' +
                ", executableDir='" + executableDir + '\'' +
                ", currentDir='" + currentDir + '\'' +
                ", pid='" + pid + '\'' +
                ", parentProcessId='" + parentProcessId + '\'' +
                ", userName='" + userName + '\'' +
                ", domain='" + domain + '\'' +
                ", image type='" + imageType + '\'' +
                ']';
    }

    public void setEnvironmentVariables(final Map<String, EnvironmentVariableDTO> environmentVariables) {
        this.environmentVariables = environmentVariables;
    }


    public Map<String, EnvironmentVariableDTO> getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setExecutablePath(final String executablePath) {
        this.executablePath = executablePath;
    }

    public String getExecutablePath() {
        return executablePath;
    }

    public String getWorkingDir() {
        return workingDir;
    }

    public void setWorkingDir(final String workingDir) {
        this.workingDir = workingDir;
    }

    public void setPorts(final Map<Integer, CommunicationPortDTO> ports) {
        this.ports = ports;
    }

    public Map<Integer, CommunicationPortDTO> getPorts() {
        return ports;
    }

    @JsonIgnore
    public List<CommunicationPortDTO> getPortsList() {
        ArrayList<CommunicationPortDTO> list = new ArrayList<CommunicationPortDTO>(ports.values());
        Collections.sort(list, new Comparator<CommunicationPortDTO>() {
            @Override
            public int compare(final CommunicationPortDTO o1, final CommunicationPortDTO o2) {
                return o1.getPort().compareTo(o2.getPort());
            }
        });
        return list;
    }

    /**
     * @param processExecutableDir the executable directory to set
     */
    public void setExecutableDir(final String processExecutableDir) {
        this.executableDir = processExecutableDir;
    }

    /**
     * @return the executable directory
     */
    public String getExecutableDir() {
        return executableDir;
    }

    /**
     * Exact, case-sensitive match against the static set.
     */
    public static boolean isExtendedInfoField(String fieldName) {
        return extendedInfoFields.contains(fieldName);
    }

    public boolean isExtendedInfoLoaded() {
        return extendedInfoLoaded;
    }

    public void setExtendedInfoLoaded(boolean extendedInfoLoaded) {
        this.extendedInfoLoaded = extendedInfoLoaded;
    }
}
