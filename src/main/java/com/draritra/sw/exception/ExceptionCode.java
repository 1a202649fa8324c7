/*
 * Catalogues the program's error conditions as enum constants. Each constant pairs a short code
 * string such as SN-1010 with a message template that holds numbered placeholders like {0} and
 * {1}. Constants built with the four-argument constructor also carry a category string and a
 * display name; the others leave those two fields null. Because toString returns the code,
 * printing or concatenating a constant yields its code rather than its identifier. Each constant
 * is one shared instance per class loader, so a call to setValue changes the code that every
 * holder of that constant sees for the rest of the run.
 */
package com.draritra.sw.exception;

/**
 * Declaration order, not the code string, fixes each constant's ordinal() and its place in
 * values(). The codes are not declared in numeric order; for example, SN-1139 follows SN-1142 and
 * SN-1054 appears far below SN-1588. Inserting a constant in the middle shifts the ordinal of
 * every constant after it, so anything that stored ordinals would then resolve to different
 * constants. valueOf works on the identifier: valueOf("CUSTOM") returns that constant, while
 * passing a code string such as "SN-1226" throws IllegalArgumentException.
 */
public enum ExceptionCode {
    /**
     * Built with the two-argument constructor, so getCategory and getDisplayName return null here.
     * The template's single placeholder {0} sits where the host name goes.
     */
    INCORRECT_ROOT_PASSWORD("SN-1010","Incorrect root password sent to host {0}"),
    /**
     * The template expects four values in index order: the host, the response buffer, the user
     * prompt and the root prompt. For example, with host h1, an empty buffer and prompts $ and #,
     * the text would end with "user prompt: $ root prompt: #".
     */
    NO_RESPONSE_TO_ECHO_COMMAND("SN-1012","Failed to establish SSH connection to {0}. no response to echo command. response buffer: {1} user prompt: {2} root prompt: {3}"),
    FAILED_TO_DETERMINE_COMMAND_PROMPT("SN-1013","Failed to determine command prompt on host {0}. response buffer after echo is {1}"),
    /**
     * Two placeholders: {0} is the host on which the HTTP GET ran and {1} is the offending URL.
     * The order of arguments must follow these index numbers, not the order in which the words
     * appear.
     */
    INVALID_URL_PARAMETER("SN-1016","Invalid URL parameter in http get command on {0} url: {1}"),
    MISSING_WMI_CREDENTIALS("SN-1017","Missing WMI credentials on host {0}"),
    HTTP_ENCODING_PROBLEM("SN-1020","HTTP Encoding problem. request: {0}"),
    MISSING_SSH_CREDENTIALS("SN-1030","Missing SSH credentials on host {0}"),
    /**
     * This template and the next one contain no placeholders, so they are complete sentences as
     * they stand and need no arguments.
     */
    SSH_SHELL_INIT_FAILED("SN-1033","Could not initiate SSH shell."),
    SSH_SESSION_INIT_FAILED("SN-1034","Could not initialize SSH session."),
    /**
     * Together with the next constant, a single {0} names the identification or connection section
     * that failed.
     */
    IDENTIFICATION_FAILED("SN-1037","Identification {0} failed"),
    CONNECTION_SECTION_FAILED("SN-1038","Connection Section {0} failed"),
    PRIVATE_KEY_NOT_FOUND("SN-1043","SSL private key file not found {0}"),
    SCHEDULER_PROBLEM("SN-1048","Scheduling problem: {0}"),
    /**
     * The type comes before the id. Given the values host and 42, the template would read "Could
     * not find object type host with id 42".
     */
    OBJECT_NOT_FOUND("SN-1049","Could not find object type {0} with id {1}"),
    UNABLE_TO_RESOLVE_HOSTNAME("SN-1050","Could not resolve host/IP address {0}"),
    INVALID_COMMAND_ARGUMENTS("SN-1051","Invalid arguments to command {0}. {1}"),
    /**
     * {0} stands for the current status of the business service, placed directly after "while the
     * business service is".
     */
    INVALID_BS_STATUS("SN-1052","Operation not allowed while the business service is {0}"),
    ALL_PORTS_CLOSED("SN-1055","All ports closed on host {0}. Host might be down or unreachable. "),
    /**
     * Two placeholders: {0} is the duplicate service name, and {1} is extra text appended after
     * the fixed request to choose another name.
     */
    BS_ALREADY_EXISTS("SN-1059","Business service {0} already exists. Please enter a different name. {1}"),
    NOT_BOUNDARY_CONNECTION("SN-1060","The connection {0} is not a boundary connection, therefore it cannot get un marked."),
    BOUNDARY_CONN_SHOULD_BE_ON_FLOW_CONN_ONLY("SN-1062","Only application flow connections can be marked as boundaries."),
    SKELETON_NOT_GENERATED_YET("SN-1064","Skeleton not generated yet for business service id "),
    /**
     * {0} is the discovered CI type and {1} is the type the skeleton definition expects; swapping
     * them would reverse the meaning of the sentence.
     */
    CI_TYPE_DOESNT_MATCH("SN-1069","CI Type {0} does not match Skeleton definition CI type {1}"),
    /**
     * Three values, in order: the connection type, the target CI and the entry point. All three
     * are compared against the skeleton definition.
     */
    OUTGOING_CONNECTION_DOESNT_MATCH("SN-1070","Outgoing connection of type {0}, to target CI {1} with entry point {2} does not match Skeleton definition"),
    SKELETON_REDISCOVERY_MISSING_IDS("SN-1071","Skeleton discovery result is missing SkeletonNodeId or SkeletonId."),
    SKELETON_NODE_NOT_FOUND_IN_SKELETON("SN-1072","Skeleton node id {0} was not found in Skeleton id {1}"),
    /**
     * {0} is the LDAP host and {1} is the port. Numbers passed here appear exactly as the
     * formatter renders them.
     */
    LDAP_CONNECTION_FAILED("SN-1073","Failed to connect to LDAP server on host {0} port {1}"),
    HETEROGENEOUS_CLUSTER_ENCOUNTERED("SN-1076","Farm contains mixed CI types. It has both {0} and {1}."),
    /**
     * A space between a constant's name and its argument list is allowed by the language and
     * changes nothing. The same applies to several entries below.
     */
    NO_CONFIGURED_COLLECTORS ("SN-1077","No configured collectors"),
    NO_ACTIVE_COLLECTORS("SN-1078","No active collectors"),
    INVALID_HOST_NAME("SN-1079","Invalid host name {0}"),
    CHANGE_USER_NOT_ALLOWED ("SN-1080","Change user command can not be executed after another change user command"),
    LOCALHOST_NOT_ALLOWED ("SN-1088","localhost is not allowed as host name in an entry point"),
    ATTRIBUTE_TYPE_MISMATCH("SN-1090","attribute {0} is defined as {1} while discovered attribute is not."),
    /**
     * This template and the next are the widest in this part of the list. The new-connection
     * template uses five placeholders ({0} to {4}); the removed-connection template uses six ({0}
     * to {5}), because the target side gains an extra value before "on".
     */
    NEW_CONNECTION_FOUND("SN-1091","New connection found from {0} {1} on {2} to {3} on {4}"),
    CONNECTION_REMOVED("SN-1092","Connection from {0} {1} on {2} to {3} {4} on {5} was removed"),
    MARK_AS_BOUNDARY_NOT_ALLOWED_ON_MANUAL_CONNECTION("SN-1093","Mark as boundary is not allowed on a manually added connection or entry point"),
    MUST_FILL_IN_IP_RANGES("SN-1095","Please fill in IP ranges or host patterns"),
    MUST_ADD_CREDENTIALS_UNIT ("SN-1096","Please add at least a single credentials line"),
    INVALID_IP_RANGE("SN-1097","Invalid IP range specified."),
    INVALID_IP_ADDRESS("SN-1098","Invalid IP address ({0})"),
    /**
     * {0} and {1} are wrapped in square brackets in the text, so the query and base DN are shown
     * delimited. {2} carries the underlying message.
     */
    LDAP_QUERY_ERROR("SN-1100","Incorrect LDAP query [{0}] with base dn [{1}]. Message: {2}"),
    FAILED_TO_LOAD_MIB_FILE("SN-1102","Failed to load MIB file. {0}"),
    MISSING_CREDENTIALS_FIELD ("SN-1104","Missing field {0} in credentials of type {1}"),
    NON_CUSTOM_KB_ELEMENT_MODIFICATION ("SN-1105","Cannot modify a non-custom knowledgebase element {0}"),
    INTERACTIVE_COMMAND_FAILED("SN-1106","Interactive command failed on host {0}"),
    /**
     * {0} names the kind of knowledge-base entity and {1} is its name, so one template covers
     * several entity kinds.
     */
    KB_ENTITY_NAME_EXISTS("SN-1107","{0} name {1} already exists. Please choose a different name"),
    GROUP_ALREADY_EXISTS("SN-1108","Business service group name {0} already exists. Please choose a different name"),
    BS_ALREADY_IN_GROUP("SN-1110","Business service {0} is already in group {1}"),
    BS_IN_SINGLE_GROUP("SN-1111","The business service is associated with a single group. Delete the business service or associate with another group"),
    NO_COLLECTORS_FOUND ("SN-1113","No applicable collector found for task [{0}]"),
    /**
     * The backslash-escaped quotes put literal double-quote characters around {0}. {1} lists the
     * business services that use the element.
     */
    CANT_REMOVE_KB_ELEMENT_IN_USE ("SN-1115","Knowledge base element \"{0}\" cannot be removed because there are instances of it being used by business services: {1}"),
    SSH_FAILED_TO_CHANGE_SHELL("SN-1116","Failed to change shell on host {0}. Response {1}"),
    SSH_FAILED_TO_CHANGE_PROMPT("SN-1117","Failed to change prompt on host {0}. Response: {1}"),
    GROUP_CAN_NOT_BE_DELETED("SN-1119","Business service group {0} must not be deleted"),
    GROUP_CAN_NOT_BE_MOVED ("SN-1120","Business service group {0} must not be moved"),
    /**
     * {0} receives the nodes that form the cycle, typically rendered as a single string.
     */
    IMPACT_CYCLE_DETECTED("SN-1128","Impact cycle detected on nodes: {0}"),
    VM_IS_DOWN("SN-1129","VM is down (powered off/suspended/deleted)"),
    /**
     * The asterisk and the two dots inside the parentheses are plain text in a Java string
     * literal; they are not patterns here.
     */
    FILE_PATH_FORMAT_NOT_SUPPORTED("SN-1141","File path containing both the wildcard character (*) and the parent directory sign (..) is not supported (file path: {0})"),
    KB_CORRUPTION_DETECTED("SN-1142","KnowledgeBase corruption detected. {0}"),
    /**
     * SN-1139 is declared after SN-1142, which shows that the order of constants is independent of
     * their codes.
     */
    JDBC_CONNECTION_FAILED("SN-1139","Connection to database failed: {0}"),
    HOST_IS_NOT_REACHABLE("SN-1144","Host {0} is not reachable"),
    FAILED_ON_SET_HISTFILE_COMMAND("SN-1146","failed to run HISTFILE"),
    INDEXING_ERROR ("SN-1147","Error while indexing document. See message for more information."),
    NET_PATH_ON_NON_APP_CONNECTION("SN-1149","Network path can be calculated only on APPLICATION_FLOW or CLUSTER connections."),
    NET_PATH_ON_ENTRY_POINT("SN-1150","Network path can not be calculated on an entry point."),
    NET_PATH_ON_HANGING_CONNECTION("SN-1151","Network path can not be calculated on a connection without a target host."),
    /**
     * Two placeholders: {0} is the source host and {1} is the destination IP of the missing layer
     * 3 route.
     */
    NET_PATH_NO_L3_ROUTE("SN-1152","No layer 3 route found from host {0} to IP {1}. "),
    NET_PATH_ON_THE_SAME_HOST("SN-1153","Both ends of the connection are on the same host ({0})."),
    NET_PATH_TO_DNS_OBJECT("SN-1154","Network path is not applicable on connection leading to DNS object, but you can look at network path on outgoing connections from DNS object."),
    NET_PATH_NO_TARGET_IP("SN-1155","Can not calculate the network path since there is no target IP address on the connection."),
    INVALID_DELIMITERS ("SN-1156","There are multiple identical delimiters or one delimiter is part of another one.  "),
    /**
     * SN-1148 appears after SN-1156. Lookups that sort by code must not assume the declaration
     * sequence.
     */
    NETWORK_DISCOVERY_NOT_ACTIVATED("SN-1148","Please activate network discovery in order to see network paths. Note it may take some time until the network is scanned and network paths will become available."),
    BAD_CREDENTIALS("SN-1159","Bad Credentials."),
    /**
     * {0} is the node and {1} is the kind of incoming connection that occurs more than once in the
     * cluster's first tier.
     */
    INVALID_SKELETON("SN-1162","Failed to build impact tree. Node {0} in the first tier of a cluster contains multiple {1} incoming connections. Please check for discovery errors."),
    MISSING_REGEX("SN-1163","Missing regular expression."),
    NO_HOST_ON_SOURCE_CI("SN-1165","Internal problem: Failed to calculate network path since no host is associated with the source CI."),
    CAN_NOT_DELETE_PRE_DEFINED_USER("SN-1168","Deletion of system defined user ({0}) is not allowed."),
    ATTRIBUTE_NOT_IN_CI_TYPE("SN-1171","Failed to update CI. Attribute {0} is not defined in CI type {1}. "),
    SCOPE_ALREADY_EXISTS("SN-1172","Scope {0} already exists. Please enter a different name."),
    FAILED_PARSE_ALL_FILES("SN-1176","Failed to parse all the files in the list. {0}."),
    /**
     * The \n escape splits the message into two lines. The second line carries three values: the
     * error text, the CI type and the CI id.
     */
    BAD_CLUSTER("SN-1178","Failed to create a Skeleton because of mixed cluster connections.\nError: {0} CI Type: {1} CI ID: {2}."),
    CI_TYPE_WITHOUT_PATTERNS("SN-1180","Invalid CI type. CI type must include at least one pattern."),
    PATTERN_WITHOUT_IDENTIFICATION_SECTION("SN-1181","Invalid CI type. Pattern {0} does not contain an identification section."),
    ENTRY_POINT_USED_IN_PATTERN("SN-1182","Entry point can not be updated or deleted since it is used in pattern {0}."),
    /**
     * The duration in this text is fixed. Unlike REDISCOVERY_LOCK_TIMEOUT, which takes its value
     * through {0} in seconds, this message does not change if the real timeout does.
     */
    ID_MATCHING_LOCK_TIMED_OUT("SN-1183","Result processing timeout of 2 minutes has expired. Terminating the transaction."),
    /**
     * {0} is the upper value and {1} is the lower value. For an input range of 10 to 5, the values
     * would be 5 and 10 respectively.
     */
    UPPER_VALUE_LESS_THAN_LOWER("SN-1185","Upper range value {0} should be higher than lower value {1}"),
    INVALID_RANGE_VALUE("SN-1186","Range value must be a number"),
    /**
     * {0} is the management IP through which the host was reached.
     */
    INSUFFICIENT_HOST_INFO("SN-1187","Unable to detect sufficient host information (host name/serial numbers/IPs) in host discovered using management IP {0}"),
    HOST_NOT_FOUND("SN-1188","Host was not found for input CI"),
    MISSING_FIELD_IN_ALERT("SN-1189","Missing field ({0}) in alert"),
    INVALID_MAIL_CONFIGURATION("SN-1190","Missing mail configuration ({0})"),
    SEND_MAIL_FAILED("SN-1191","Failed to send mail. {0}"),
    MAIL_AUTHENTICATION_PROBLEM("SN-1192","Mail authentication problem."),
    MISSING_SNMP_TRAP_TARGETS("SN-1194","No SNMP trap targets configured in the global parameters screen."),
    TEST_ALERT_FAILED("SN-1195","Test alert failed. Alert not sent."),
    MAIL_PASSWORD_MISMATCH("SN-1196","Mail password mismatch. Please enter the same password in the 'Confirm password' field. "),
    INVALID_REPORT_ID("SN-1197","Could not find template for report {0}."),
    SNMP_GET_TABLE_FAILED("SN-1198","SNMP table query failed on host {0}. {1}"),
    MANAGED_ENTITY_NOT_FOUND("SN-1199","Could not find managed entity {0}"),
    /**
     * {0} names the performance counter that is missing from vCenter.
     */
    PERF_COUNTER_NOT_AVAILABLE("SN-1200","Performance counter {0} is not available in vCenter"),
    HOST_NOT_IN_VCENTER("SN-1201","Host you are trying to monitor was not discovered in vCenter, please run vCenter discovery first."),
    INVALID_NUMBER_IN_IMPACT_RULE("SN-1203","Incorrect number in impact rule. Number contributing to {0} should be greater than zero."),
    EMPTY_PATTERN("SN-1204","Can not save empty pattern. You need to add at least one identification section."),
    /**
     * Three values: the attribute name, the rejected value and the attribute type, in that order.
     */
    INVALID_ATTR_VALUE("SN-1205","Attribute {0}: Value {1} is not allowed in a {2} attribute type."),
    CI_CACHE_EXPIRED ("SN-1208","CI cache expired."),
    IMPACT_RULE_MISSING("SN-1209","The impact graph is not in sync with the business service skeleton. Please re-generate the skeleton."),
    CONNECTION_ALREADY_BOUNDARY("SN-1213","Connection {0} is already a boundary connection in business service {1}"),
    INVALID_MAIL_ADDRESS_IN_BS_ATTRIBUTE("SN-1214","Invalid mail address in attribute {0}"),
    OPERATION_NOT_ALLOWED_ON_INTERNAL_CIT("SN-1215","Operation [{0}] not allowed on internal CI Type [{1}]"),
    EMPTY_REPORT("SN-1216","The Report you've requested didn't find any information."),
    LOG_NOT_FOUND("SN-1219","Discovery log is not available on the selected connection."),
    NO_SUCH_PAGE("SN-1220","The requested page ({0}) does not exist."),
    BS_NOT_IN_PROGRESS("SN-1221","Discovery is not running currently in business service."),
    RMSOCK_FAILED("SN-1222","Failed to find listening process using the rmsock command. {0}"),
    NO_SKELETON("SN-1223","No skeleton was generated on the business service. Please generate a skeleton."),
    MISSING_CI("SN-1224","CI {0} was not discovered."),
    NEWLINE_NOT_ALLOWED_IN_ALERT_COMMAND_LINE ("SN-1225","The command line field in an alert must consist of a single line."),
    NO_MORE_DEMO_INSTRUCTIONS ("SN-1227","You've completed the Guided demo for {0} screen."),
    SOURCE_TABLE_NOT_A_TABLE ("SN-1228","The source table in a transform operation must be a table. Currently it is either a scalar on an array."),
    /**
     * The escaped quotes produce a literal quoted action name inside the message.
     */
    BS_CANT_BE_REMOVED_FROM_LAST_GROUP("SN-1330","The business service is associated with this group only. In order to remove it completely use \"Delete business service\"."),
    /**
     * No placeholder, so the text is the same for every loop detected.
     */
    REF_LOOP_DETECTED("SN-1333","Cannot save KB Library, loop overflow detected"),
    EMPTY_SKELETON("SN-1334","Empty Skeleton generated. Check the business service."),
    RESUME_DISCOVERY_FROM_BOUNDARY("SN-1335","Resuming discovery from a boundary connection is not allowed."),
    RESUME_DISCOVERY_FROM_STORAGE("SN-1336","Resuming discovery from a storage connection is not allowed."),
    PREDEFINED_TIME_IN_USE ("SN-1337","Cannot delete predefined time, since some SLA rules use it."),
    SLA_OVERLAP_TIMES("SN-1338","SLA rules contain overlapping times."),
    SLA_WRONG_PERCENTAGE ("SN-1339","Percents should be in range between 0 and 100."),
    REVERSE_COLLECTOR_EXISTS("SN-1340","Reverse collector {0} is already defined."),
    PATTERNS_LOOP("SN-1341","Loop detected in constructing pattern order, please change Run order."),
    NETWORK_WIZARD_ON_STORAGE_CONNECTION ("SN-1342","Network path troubleshooting wizard is not working on a connection to storage."),
    RESUME_ON_DNS_CONNECTION("SN-1343","Resume discovery is not allowed on a connection to a DNS object. Please resume the discovery from a previous CI in the business service."),
    VALID_EMAIL_REQUIRED_FOR_TEST("SN-1345","For test purposes, you must enter a valid destination e-mail and not use a parameter."),
    KB_ENTITY_IS_FACTORY_DEFAULT ("SN-1351","Knowledge base entity {0} is already a factory default. Probably, it was restored in another session. Please refresh your browser window."),
    INVALID_COMMAND_STRUCTURE ("SN-1352","You've passed multiple commands, using [*] syntax. Choose specific row in the table and rerun your command."),
    NO_PHYISCAL_VIEW_FOR_NODE ("SN-1353","Physical view is not available per the selected node. Please re-enter the physical screen"),
    FAILED_TO_GET_OS_CLUSTER_GRAPH ("SN-1355","Failed to create OS Cluster map. {0}"),
    /**
     * The text is fixed and takes no arguments.
     */
    CANT_PERFORM_ROOT_CAUSE_ANALYSIS("SN-1356","Current business status is Normal. You can perform root cause analysis only on business services problematic business services."),
    FAILED_TO_IDENTIFY_CI_IN_REDISCOVERY ("SN-1358","Rediscovery failed to identify CI. Pattern {0} failed."),
    FAILED_TO_SUBMIT_PROBLEM_REPORT ("SN-1359","An error occurred while attempting to submit your report, Please try again later."),
    CANT_DISPLAY_TO_COMPLEX_TOPOLOGY ("SN-1360","This map is too large, and will result in an unusable view. Please switch to host view."),
    FAILED_TO_REPORT_SALES_FORCE ("SN-1361","Could not update sales force."),
    FAILED_TO_RETRIEVE_INSTALLER_DOWNLOAD_URL ("SN-1362","Could not retrieve SaaS installer download URL."),
    /**
     * This entry covers a host that answers ping; the next covers one that does not. Both take the
     * host as {0}, so the only difference between them is which constant is chosen.
     */
    HOST_NOT_REACHABLE("SN-1363","Host {0} is not reachable by SSH/WMI/SNMP but answers to ping. Please check connectivity from the MID server machine to the host"),
    HOST_NOT_REACHABLE_NO_PING("SN-1364","Host {0} is not reachable by SSH/WMI/SNMP and does not reply to ping. Please check connectivity from the MID server machine to the host."),
    /**
     * {0} appears once, and the escaped quotes put a literal quoted menu label into the text.
     */
    HOST_NOT_REACHABLE_FIREWALL_LB("SN-1365","Host {0} is not reachable by WMI/SSH. Either there is a load balancer or WMI/SSH is blocked by firewall. If there is a load balancer, please right click on the error icon, select \"add the management IP\" and enter the host/IP of relevant load balancer"),
    UNIQUE_EMAIL("SN-1366","This email address is already in use, please enter a unique email address."),
    GET_CRED_FROM_COLLECTOR_FAILED("SN-1368","Failed to get credentials from Collector."),
    SCOPE_AUTHORIZATION("SN-1369","Please enter at least one set of credentials."),
    NO_NETWORK_PATH_FROM_NLB ("SN-1370","Microsoft Network Load Balancer is a software running on each of the servers in the cluster and is not s separate entity in the network."),
    RESUME_DISCOVERY_FAILED ( "SN-1372","Failed to resume discovery from connection, there are no active collectors to handle the task."),
    /**
     * {0} fills in the timeout in seconds, so the shown duration follows whatever value is passed.
     */
    REDISCOVERY_LOCK_TIMEOUT ("SN-1373","Rediscovery result processing timeout of {0} seconds has expired. Terminating the transaction."),
    GENERIC_APP_IN_REDISCOVERY("SN-1374","Rediscovery identified a generic application. This may indicate a problem occurred during rediscovery. The rediscovery result was ignored."),
    TARGET_CI_TYPE_OF_EP_CHANGED("SN-1375","The target CI type of an entry point has changed. This may indicate a problem occurred during rediscovery. The rediscovery result was ignored."),
    CONNECTION_SECTION_FAILED_IN_REDISCOVERY("SN-1376","Failed to detect outgoing connections. Rediscovery result ignored."),
    BS_NOT_FOUND_WITH_GIVEN_ID ("SN-1377","Business service with id {0} was not found. Please try again."),
    /**
     * {0} is the previous CI type and {1} is the newly detected one. For Tomcat changing to JBoss,
     * the values would be supplied in that order.
     */
    CI_TYPE_CHANGED_IN_REDISCOVERY("SN-1378", "The system detected that the CI type has changed from {0} to {1}. In order to see this change in the map, right click on the relevant connection and resume discovery"),
    NOT_SUPPORTED("SN-1379", "This operation is not supported because of {0}."),
    IP_IS_NOT_MANAGEMENT_IP("SN-1381", "The IP address used to discovery the host ({0}) is not found in the host IP list or is a virtual/private IP."),
    CYBERARK_PROBLEM("SN-1383", "Cyberark problem. {0}"),
    COMPARE_NOT_SUPPORTED_IN_TBS("SN-1384", "This operation is currently not supported in a technical business service."),
    TARGET_CI_CHANGED("SN-1385", "The target CI on this connection has changed. Right click on the connection and select \"Resume Discovery\" in order to discover the new CI"),
    /**
     * Two placeholders: {0} is the database error and {1} is the set of changes that failed to
     * save.
     */
    VALUE_TOO_LONG("SN-1386","One of the CI fields is too long to save in the DB. Please change the pattern to cut the field. The error is {0}. The changes are {1}."),
    GET_PROCESS_FAILED("SN-1387","Get process failed. See the discovery log for details. {0}"),
    CAPTURING_SERVICE_INSTALLATION_FAILED("SN-1388","Capturing service installation failed: {0}"),
    NO_TOPOLOGY_CHANGES_SINCE_LAST_BASELINE ("SN-1390","There were no topology changes since baseline {0} was taken. Therefore, no need to take a new baseline."),
    CHANGE_MONITOR_CITYPE_NOT_ALLOWED("SN-1392", "Changing monitor associated CI type is not allowed."),
    VCENTER_CONNECTION_FAILED("SN-1396","Failed to connect to vCenter. {0}"),
    DESIGNATED_COLLECTOR_NOT_FOUND("SN-1397","The designated collector ({0}) is not found or is not active."),
    TEST_CONNECTOR_FAILED("SN-1399","Test or execution of the connector failed. {0}"),
    APPCALITIVE_CI_ON_ANOTHER_HOST("SN-1400","Host might have been replaced. Please resume discovery on this CI in order to update the bs with the correct host."),
    NO_RECORDING_AVAILABLE("SN-1401","Please record a transaction before checking the monitor."),
    /**
     * {0} names the monitor and {1} carries the failure details.
     */
    MONITOR_EXECUTION_FAILED("SN-1402","Monitor {0} execution failed. Details: {1}"),
    OS_NOT_SUPPORTED_BY_MONITOR("SN-1403","Operating system {0} is not supported by monitor {1}"),
    MISSING_REPORT_NAME("SN-1405","Missing report name."),
    DUPLICATE_REPORT_NAME("SN-1406","Duplicate report name."),
    MISSING_REPORT_CONTENT("SN-1407","Missing report content."),
    INVALID_CHARACTERS_IN_REPORT_NAME("SN-1408","Invalid characters used in the report name. Please do not use the following characters: {0}"),
    EXCEL_REPROT_GENERATION_FAILED("SN-1409","Failed to generate Excel report. {0}"),
    EXCEL_SERVER_NOT_CONFIGURED ( "SN-1410","Excel server is not configured. Please configure it in the global parameters screen under the Reports section."),
    FILE_REPOSITORY_NOT_INITIALIZED("SN-1412","Repository not initialized."),
    FILE_REPOSITORY_OPERATION_FAILED("SN-1413","Repository error. {0}."),
    /**
     * The event limit is fixed text rather than a placeholder, so the number shown does not follow
     * any configured limit.
     */
    EVENT_NUMBER_EXCEEDED ( "SN-1414","Maximum number of events 2000 is exceeded. Please remain on the first ~20 pages or change the sort order. page "),
    MONITORS_EXIST_ON_BS("SN-1415","There are monitors configured on the Business Service you are attempting to delete. Are you sure you want to proceed?"),
    DELETE_BS("SN-1416","Are you sure you want to delete Business Service {0}?"),
    USER_POLICY_PASSWORD_WAS_ALREADY_IN_USE("SN-1418","The password you have entered was used recently, please choose a different one."),
    USER_NOT_FOUND("SN-1419","User not found."),
    USER_POLICY_PASSWORD_DOES_NOT_MATCH("SN-1420","New password field and confirm password field do not match"),
    USER_POLICY_PASSWORD_IS_TOO_WEAK("SN-1421","The password you have entered does not comply with the password format policy"),
    VIRTUALIZATION_DISCOVERY_FAILED("SN-1422", "Virtualization discovery failed. {0}"),
    NO_DISCOVERY_LOG_FOR_TP_CONNECTOR("SN-1423", "No discovery log found for 3rd party connector."),
    INVALID_PATTERN_STEP ( "SN-1424","Invalid step in pattern/monitor. {0}"),
    MONITOR_NOT_FOUND("SN-1425","Monitor {0} is not found. It was probably removed from the knowledge base."),
    HISTORY_BEFORE_PURGING("SN-1426","Historical data is not available before the purging period."),
    /**
     * This is a sibling of HOST_NOT_REACHABLE_FIREWALL_LB. Here {1} names the protocol that
     * failed, whereas the earlier template hard-codes WMI/SSH in that position.
     */
    PORT_NOT_REACHABLE_FIREWALL_LB("SN-1430","Host {0} is not reachable by {1}. Either there is a load balancer or WMI/SSH is blocked by firewall. If there is a load balancer, please right click on the error icon, select \"add the management IP\" and enter the host/IP of relevant load balancer"),
    UNABLE_TO_PERFORM_OPERATION("SN-1431", "Unable to perform operation. {0}"),
    IP_EXCLUDED("SN-1432", "The selected IP address {0} is in the excluded IP ranges."),
    UNIX_OR_WINDOWS_HOST_DISCOVERED_BY_SNMP ("SN-1433", "{0} host ({1}) was discovered using SNMP. Discovery result is ignored."),
    OPERATION_NOT_ALLOWED_IN_PROGRESS("SN-1437","Operation is not allowed while discovery is in progress. Please try again later."),
    MISSING_RESPONSIBILITIES("SN-1438","Please add business service group responsibilities."),
    PATH_EXPRESSION_INVALID_PREFIX("SN-1443", "Path expression must start with / ({0})"),
    /**
     * {0} is the start time and {1} is the end time of the rejected range.
     */
    PLANNED_CHANGE_INVALID_TIME_RANGE("SN-1444", "Planned Change - Invalid Time Range - From: {0},  to:{1}"),
    PLANNED_CHANGE_INVALID_STATUS("SN-1445", "Planned Change - Invalid Status ({0})"),
    PLANNED_CHANGE_TOO_MANY_CIS("SN-1446", "Planned Change - Too many CIs"),
    PLANNED_CHANGE_NULL_ID("SN-1447","Planned Change - ID cannot be null where deleting or updating"),
    PATTERN_TEST_IS_RUNNING_ON_PATTERN("SN-1448","There is an active pattern test on this pattern: {0}"),
    PATTERN_TEST_NO_VALID_CIS_ARE_FOUND("SN-1449","There are no valid candidates of type {0} to test pattern."),
    /**
     * The template is only {0}, so the whole message is whatever single value is supplied.
     */
    VCENTER_TEST_CREDENTIALS_FAILED ( "SN-1450","{0}"),
    NET_PATH_TO_RENDEZVOUS_CI("SN-1452","Network path is not applicable on connection leading to RENDEZVOUS object, but you can look at network path on outgoing connections from this object."),
    RESUME_ON_RENDEZVOUS_CONNECTION("SN-1453","Resume discovery is not allowed on a connection to a RENDEZVOUS object. Please resume the discovery from a previous CI in the business service."),
    INVALID_MIDDLEWARE_SETTINGS("SN-1454","Invalid Rendezvous/Middleware ip mapping settings{0}."),
    ESX_DETECTED_BY_SSH ("SN-1455","ESX host {0} discovered using SSH. Discovery aborted."),
    /**
     * The length limit of 2000 characters is written into the text, not passed as an argument.
     */
    CONFIG_SETTING_TOO_LONG ("SN-1456","Configuration setting too long - should not exceed 2000 characters.NBL-1456"),
    CANT_DISPLAY_TO_COMPLEX_TOPOLOGY_OF_HOST_VIEW("SN-1457","This topology is too large also in host view, and will result in an unusable view."),
    /**
     * {0} is the kind of object and {1} is its identifier, so one template covers many object
     * types.
     */
    OBJECT_DELETED("SN-1458","{0} {1} was not found. It may have been deleted. Rerun the search."),
    CANNOT_DISABLE_ADMIN("SN-1459", "Cannot disable admin user nor remove its Administration role."),
    NON_ASCII_CHARS_IN_PASSWORD("SN-1460", "Password must not contain non ascii characters."),
    CANNOT_ENABLE_TRAFFIC_BASED_DISCOVERY ("SN-1461", "Traffic based discovery could not be enabled due to the traffic based discovery being globally disabled."),
    INVALID_CHARACTER_IN_FILTER("SN-1462","Invalid character in filter."),
    MIDDLEWARE_ARTIFICIAL_CONNECTION("SN-1463","Connection to middleware can not be marked as artificial (hidden) connection."),
    INVALID_INCLUSION ("SN-1464","Invalid inclusion connection. {0}"),
    NAT_RULE_CHANGED("SN-1465","NAT rule changed. {0}. Please resume discovery from the NAT icon."),
    DNS_OR_MIDDLEWARE_CHANGED("SN-1466", "DNS or middleware rules changed. {0}. Please resume discovery from the DNS/Middleware icon."),
    INVALID_MAIL_ADDRESS_FORMANT("SN-1467", "Invalid mail address format: {0}"),
    SUPPORT_PACKAGE_CREATION("SN-1468","Support package: {0} created with errors: {1}"),
    MANAGEMENT_IP_ADDRESS_MISMATCH_OS_CLUSTER("SN-1469","Management IP address mismatch. The IP address used to access the host ({0}) not in the host IP addresses. Possibly this IP is a virtual IP on a OS Cluster that was moved to another cluster member."),
    HOST_MIGRATION_FAILED ( "SN-1470","Can't migrate host, because there are incoming connections to applicative ci that does not belong to the new host"),
    EXCEL_REPROT_GENERATION_FAILED_NON_SAAS ("SN-1471","Failed to generate Excel report. {0}. Please verify Excel is installed and configured properly on ServiceWatch server."),
    UNABLE_TO_SAVE_DISCOVERY_RESULT("SN-1473","Unable to save discovery result {0}"),
    MORE_THAN_ONE_CI_TYPE_ENTRY_EXISTS("SN-1496","Results contain more than one CI Type entry"),
    UNABLE_TO_REQUEST_CLOUD_AUTHENTICATION("SN-1524","Failed to request cloud authentication. Reason: {0}"),
    /**
     * From here the list drops back to lower codes such as SN-1054, SN-1193 and SN-1000. Ordering
     * by code and ordering by declaration diverge sharply in this region.
     */
    MANAGEMENT_IP_ADDRESS_MISMATCH ("SN-1054","Management IP address mismatch. The IP address used to access the host ({0}) not in the host IP addresses. Possibly this IP is a virtual IP on a load balancer."),
    /**
     * Three values, for stdout, stderr and the exit code, in that order.
     */
    ALERT_CLI_FAILED("SN-1193","Failed to execute alert command. stdout: {0}. stderr: {1} . exit code:{2}"),
    /**
     * A fixed prefix is followed by {0}, so the detail text is appended after "Internal error.".
     */
    INTERNAL_ERROR("SN-1053", "Internal error. {0}"),
    INCORRECT_INPUT ("SN-1087","Invalid input: {0}"),
    /**
     * Like VCENTER_TEST_CREDENTIALS_FAILED, the template consists of {0} alone, and the full text
     * comes from the caller's argument.
     */
    CUSTOM("SN-1226","{0}"),
    GROOVY_CODE_FAILURE("SN-1332","Groovy code failure: {0}"),
    ALL_PATTERNS_FAILED("SN-1000", "Failed to recognize application. See the 'Discovery Pattern Log' for more details."),
    NO_PATTERNS_FOUND("SN-1001", "No pattern has an 'Identification Section' defined to use the given entry point type: {0}"),
    /**
     * Three values: the implementations tried, the host, and extra detail, which appears inside
     * the trailing parentheses.
     */
    ALL_COMMANDS_FAILED("SN-1003","All command implementations {0} failed on host {1}. Host might be down or unreachable. ({2})"),
    /**
     * Four placeholders: the host, a description, the command type and the command track.
     */
    DISCOVERY_COMMAND_FAILED("SN-1004","Failed to execute discovery command on host {0}, {1}, command type: {2}, command track: {3}"),
    SSH_AUTHENTICATION_FAILED("SN-1005","SSH authentication failed. Verify that credentials have been correctly defined for host {0}."),
    CONNECTION_FAILED ("SN-1006","Failed to establish connection to {0}. Check that host is not down and is reachable from a running Mid Server."),
    FAILED_TO_ESTABLISH_SSH_CONNECTION("SN-1007","Failed to establish SSH connection to {0}. {1}"),
    SSH1_FILE_COPY_NOT_SUPPORTED("SN-1008","File copy not supported on SSH1 protocol on host {0}"),
    FAILED_TO_ESTABLISH_SCP_CONNECTION("SN-1009","Failed to establish SCP connection to host {0}. {1}"),
    SSH_TIMEOUT ("SN-1011","SSH command timed out on host {0}: {1}"),
    /**
     * Four values: the command, the host, the status and extra text, in index order.
     */
    COMMAND_FAILED("SN-1014","Execution of command {0} on host {1} failed with status {2}. {3}"),
    /**
     * Despite the constant name, the text describes a failed WMI command on a MID Server. {0} is
     * the server and {1} is the command.
     */
    HTTP_REQUEST_FAILED("SN-1015","Failed to execute WMI command on MID Server {0}. (Command: {1}). Check that defined Mid Server is install on a Windows machine or connected to a WMI collector."),
    WMI_QUERY_FAILED("SN-1018","Failed to execute WMI query on host {0} query: {1} error message: {2}"),
    WMI_COMMAND_FAILED("SN-1019","Failed to execute WMI command on host {0} command: {1} error message: {2}"),
    FAILED_TO_BUILD_XML_QUERY("SN-1021","Failed to build XML query for host {0}"),
    FAILED_TO_GENERATE_WMI_REQUEST ("SN-1022","Failed to build WMI request for host {0}"),
    /**
     * Four values: the host, the method, the query and the error message.
     */
    WMI_METHOD_INVOKE_FAILED("SN-1023","Failed to invoke WMI method on host {0} method: {1} query: {2} error message: {3}"),
    FAILED_TO_PARSE_RESPONSE_FROM_WMI_PROCESS("SN-1024","Failed to parse response, {0}, from WMI process on host {1}"),
    UNKNOWN_HOST_NAME("SN-1025","Unknown host name: {0}"),
    SNMP_CONNECTION_FAILED("SN-1026", "Failed to establish SNMP connection to host {0}. Check that host is accessible and correct credentials are defined."),
    NO_PORT_PROVIDED ("SN-1027","Failed to retrieve process through WMI on host, {0}, due to undefined port."),
    UNABLE_TO_DETECT_PORTS("SN-1028","Failed to detect ports for process running on host: {0}"),
    HOST_NOT_LISTENING_ON_PORT ("SN-1029","No process detected on host, {0}, that is listening on port {1}."),
    PATTERN_FAILED("SN-1031", "Execution of pattern {0} failed."),
    TASK_FAILED("SN-1032","Failed to execute task, {0}, with failure message: {1}."),
    MISSING_PROCESS_ID ("SN-1035","Could not retrieve working directory and/or environmental varying due to missing process id for host {0}."),
    /**
     * {1} sits inside a path in the text, so the second value becomes part of the shown command. A
     * process id of 1234 would render as ls -l /proc/1234/cwd.
     */
    FAILED_TO_PARSE_COMMAND_RESPONSE("SN-1036","Failed to parse working directory from command response due to missing '->' in output. Host: {0}, Command: ls -l /proc/{1}/cwd response: {2}"),
    MISSING_PATH_ARGUMENT("SN-1039","File path value is missing in the get file command executed on host {0}"),
    FAILED_ON_UNALIAS_COMMAND("SN-1040","Failed to execute the 'unalias -a' command on the host {0}"),
    UNKNOWN_EXCEPTION("SN-1041","An un-categorized system error has occurred: {0}"),
    /**
     * {0} is the host that was not found, and {1} carries the reason horizontal discovery failed.
     */
    HOST_DETECTION_FAILED ("SN-1042","Service Mapping triggered the horizontal discovery to find the host {0}, because this host was not in the CMDB. The horizontal discovery failed. {1}"),
    SSH_CONNECTION_RESET ("SN-1044","SSH connection to host, {0}, has been reset unexpectedly."),
    MISSING_OUT_ARGUMENT_WMI_INVOKE_METHOD("SN-1045","WMI method invocation response is missing the {0} argument."),
    WMI_TIMEOUT("SN-1046", "Timeout occurred on HTTP call to the WMI process. Host : {0}. {1}"),
    WMI_GET_FILE_FAILED("SN-1047","Failed to get file through WMI connection on host {0}. File Path: {1}, Error Message: {2}"),
    DNS_LOOKUP_FAILED("SN-1056", "DNS lookup failed for host {0}. Check that the host is accessible by the correct MidServer."),
    MISSING_HOST_NAME("SN-1057", "Host name or IP address is missing."),
    /**
     * No placeholders. The text describes how the command string must be built from strings and
     * variables joined with the + sign.
     */
    FAILED_TO_OBTAIN_COMMAND_STRING ("SN-1058","Command string to execute does not exist. Check that the command was written with strings concatenated with variables (defined by $variable_name) by using the + sign."),
    /**
     * Four placeholders: the file, the host and two pieces of error detail.
     */
    WMI_PUT_FILE_FAILED("SN-1063","Failed to put file {0} on host {1}. Detailed error: {2} {3}"),
    WMI_EXTRACT_URLS_FAILED("SN-1065","Failed to extract URLs from DLLs on host {0}. Error {1}."),
    UNKNOWN_CI_TYPE("SN-1066","The CI Type, {0}, was not found in the Knowledge Base."),
    MISSING_REQUIRED_ATTRIBUTE("SN-1067","Required attribute {0} is missing for CI Type {1}"),
    MISSING_CREDENTIALS("SN-1068","Missing {0} credentials for host {1}. Verify that credentials have been correctly defined."),
    FAILED_DELETE_FILE("SN-1074","Failed to delete file {0} on host {1}."),
    CHANGE_USER_FAILED("SN-1081","Change user command failed on host {0}"),
    UNCHANGE_USER_FAILED("SN-1082","Un-change user command failed on host {0}"),
    INCORRECT_URL_FORMAT("SN-1083", "Invalid URL format due to the following error: {0}"),
    SSH_FAILED_STATE ("SN-1086", "Failed to initialize SSH connection to host {0}. Verify that the host can be access through SSH."),
    FAILED_TO_PARSE_COMMAND_LINE("SN-1089", "Failed to parse last modified time of file through command like. Returned data time string: {0}"),
    WMI_AUTHENTICATION_FAILED("SN-1099", "Windows authentication failed on host {0}. Verify that credentials have been correctly defined. Error: {1}"),
    FAILED_TO_UPLOAD_FILE("SN-1101", "Failed to upload file {0} to host {1}. Verify that the file to upload corresponds to the correct OS Type of the host."),
    MIB_FILE_NOT_FOUND ("SN-1103", "The MIB file {0} was not found."),
    GROUP_NOT_EMPTY("SN-1109","Business service group, {0}, can not be remove because it is not empty. Remove all business services assigned to the group and try again."),
    GROUP_NOT_FOUND("SN-1112","The Business service group of ID {0} could not be found."),
    INVALID_ENTRY_POINT("SN-1114","Entry point of type {0} is missing the {1} attribute."),
    WMI_ENUM_KEYS_FAILED("SN-1118", "Failed to enumerate registry keys on host {0}. error: {1}"),
    WMI_SERVICE_FAILED("SN-1119","Failed to enumerate registry keys on host {0}. This might be related to the WMI service on the mid server. Try disabling the neebula WMI collector and re run the error step. Error: {1}"),
    REGISTRY_KEY_NOT_FOUND("SN-1121", "Registry key {0} could not be found"),
    INVALID_XML("SN-1122", "{0} is not a valid or supported XML format"),
    SELECTION_CROSSING_NODE_BOUNDARY("SN-1123", "The highlighted text is crossing tag boundary. Make sure to only select the text between the start and end of a single tag."),
    INVALID_XPATH_EXPRESSION("SN-1124", "Could not parse text due to an invalid or missing XPATH expression. {0}"),
    NO_TEXT_SELECTED("SN-1125", "No text selected. Please select the required area in the text"),
    INVALID_NUMERIC_FIELD_VALUE("SN-1126", "Invalid entry of {0} was used in a field that can be either an integer or number. Check that the value entered is correct."),
    INVALID_ENUM_FIELD_VALUE ("SN-1127","Value entered in field ({0}) is not one of the optional values ({1})"),
    NO_FILES_FOR_EXPRESSION("SN-1130", "No files were found in the path {0} that match the required expression."),
    DUPLICATE_FIELD_NAMES("SN-1131","Duplicate field names are not allowed. Duplicate found: {0}"),
    ENUM_CLASESS_FAILED("SN-1132","Enumeration of WMI classes failed on host {0}. Error: {1}"),
    ENUM_PROPERTIES_FAILED("SN-1133", "Enumeration of WMI properties failed on host {0}. Error: {1}"),
    PARSE_PROPERTIES_FILE_FAILED("SN-1134", "Failed to parse properties file due to the following error: {0}"),
    GENERAL_PARSING_FAILURE("SN-1135", "An unknown error occurred when trying to parse the highlighted text."),
    /**
     * {0} appears twice, so a single value names the business service in both places.
     */
    DUPLICATE_ENTRY_POINT("SN-1136", "The {0} business service contains the same entry point that was entered. Enter a different entry point or delete the entry point from the {0} business service and try again."),
    PARSE_INI_FILE_FAILED("SN-1137", "Failed to parse INI file. Error: {0}"),
    PARSE_ORACLE_FILE_FAILED("SN-1138", "Failed to parse Oracle file. Error: {0}"),
    SSH_PUT_FILE_FAILED("SN-1140", "Failed to put file on the host, {0}, through SSH connection due to the error: {1}"),
    ENUM_METHODS_FAILED ("SN-1143", "Enumeration of WMI methods failed on host {0} due to the following error: {1}"),
    ENUM_METHODS_FAILED_NO_INSTANCES ("SN-1145", "Failed to get methods of class {0}. No instances of this class was found on the host, {1}."),
    /**
     * Three values: the regular expression, the field count it produces and the field count of the
     * target table. For example, a regex yielding 3 against a 5-column table would take the values
     * regex, 3 and 5.
     */
    INVALID_REGEX("SN-1157","The regular expression {0} returns a count of {1} fields which does not match the number of fields ({2}) in the target table."),
    /**
     * {0} is the column count produced by the delimiters and {1} is the target table's column
     * count.
     */
    INVALID_DELIMITED_PARSING_STRATEGY("SN-1158","The delimiter parsing results in a count of {0} columns which is greater than the {1} columns count in the target table."),
    CAN_NOT_DETERMINE_PARSING_STRATEGY_PARAMS ("SN-1161","The system cannot set the parsing strategy automatically. Select the parsing strategy manually, and check there are Delimiters defined."),
    /**
     * {0} is the host and {1} is its management IP.
     */
    NO_MID_SERVER_FOUND_FOR_DEBUGGER ("SN-1164","No mid server found for to enter a debug session on the host {0} with management IP {1}"),
    PREREQUISITES_DO_NOT_MATCH ("SN-1166","Entry point to host, {0}, does not meet the patterns hosting prerequisites. Verify that the host is reachable and of the correct OS Type."),
    INVALID_PARSING_STRATEGY ("SN-1167","{0} parsing strategy of output text failed due to an unsupported text format. Please choose another parsing strategy to continue."),
    WMI_PORT_CLOSED ("SN-1169","WMI port is closed on host {0}. Please check connectivity to this host and verify the WMI process is running."),
    INVALID_REGULAR_EXPRESSION("SN-1170","The regular expression {0} is invalid due to the following error: {1}."),
    MISSING_XPATH_EXPRESSION("SN-1173","Missing XPath expression in field {0}. Go to advance mode to verify correctness of the pattern step."),
    FAILED_TO_DETECT_SSH_PROMPT("SN-1175","Failed to acquire SSH prompt to host {0}. Last response: {1}"),
    /**
     * The pieces are joined with + between compile-time constants, so they form one string when
     * compiled. The text embeds an HTML anchor between [code] markers whose target includes
     * placeholder {1}, and {2} and {3} carry the command and the error.
     */
    SSH_FAILED_SUDO("SN-1179","Failed to execute command using sudo on host {0} while using " +
            " " +
            "[code]<a href=\"/nav_to.do?uri=ssh_credentials.do?sys_id={1}\" " +
            "target=\"_blank\"><u>credentilas</u></a>[/code]." +
            " " +
            "Command: {2} Error: {3}"),
    NO_DEBUG_SESSION ("SN-1202","Search assistant is only available during debug session. Please connect to a debug session and try again."),
    WMI_UPLOAD_FILE_FAILED("SN-1206","Could not upload file {0} through WMI connection due to the following error: {1}."),
    /**
     * {0} is the host and {1} is the user that lacks root permissions.
     */
    MISSING_ROOT_PASSWORD ("SN-1207","The host {0} does not have root permissions assigned to the user {1}"),
    NEED_GLOBAL_ZONE_ADDRESS("SN-1210","Solaris global zone host/address of local zone {0} need to be discovered first. Please run quick discovery on this IP and try again."),
    HTTP_REQUEST_FAILURE_WITH_STATUS_CODE("SN-1211","HTTP request to {0} failed with status {1}"),
    /**
     * Four values: the file, the host, the error and additional text.
     */
    CREATE_FILE_FAILED("SN-1212","Creating the file {0} on the host {1} failed due to the following error: {2}. {3}"),
    MISSING_APPLICATIVE_CREDENTIALS("SN-1217","Applicative credentials for CI type {0} are not defined. Please go to the Credentials page to add the appropriate Applicative Credentials."),
    LSOF_FAILED("SN-1229", "Failed to find the process listening on port {0} using lsof."),
    TASK_RUNNING_TIMEOUT_IN_COLLECTOR("SN-1331", "Mid Server debug task expired due to a timeout."),
    MISSING_SEARCH_CRITERIA("SN-1344","Search could not be performed due to missing criteria."),
    OS_NOT_SUPPORTED_IN_FIND_TOOL ("SN-1346","Using Search Assistant on hosts running {0} operating system is not supported."),
    MISSING_SEARCH_DIR("SN-1347","Search assistant failed due to missing search directories. Please define the directories that are to be searched."),
    MISSING_REGISTRY_SEARCH_ROOT("SN-1348", "Search assistant failed due to missing registry root directory. Please defined the root directory to be searched."),
    REGISTRY_SEARCH_FROM_ROOT("SN-1349","Registry search cannot be performed from the selected root directory. Please select a different directory and try again."),
    NO_HISTORY_AVAILABLE_PER_BS("SN-1350", "No historical data exists for this Business Service"),
    INCORRECT_WMI_COLLECTOR_PARAMS("SN-1354", "Could not initialize the WMI connection due {0}"),
    FAILED_TO_FIX_SUDO_SCRIPT("SN-1357", "Failed to fix script by replacing sudo with substitute user that was to be uploaded to the host {0} due to the following error: {1}"),
    APP_MIGHT_BE_DOWN ("SN-1367","Failed to identify CI due to the host {0} lacking an application running on port {1}. Make sure that the application is running and run quick discovery on the host."),
    FAILED_ON_STTY_COMMAND ("SN-1371","Failed to execute stty command '-a' on the host {0}"),
    /**
     * {0} is the port and {1} is the host; this is the reverse of the host-then-port order used by
     * APP_MIGHT_BE_DOWN.
     */
    FAILED_TO_FIND_PROCESS_ON_PORT("SN-1380", "Failed to identify the CI Type of the process listening on port {0} on host {1}. Please review the discovery log for further details."),
    NOT_ALL_OCCURRENCES_HIGHLIGHTED("SN-1382", "Not all occurrences of parse data are highlighted in the text due to the files size. Highlighting exceeded max time to parse."),
    BASELINE_NAME_IS_EMPTY("SN-1389","Baseline name does not exists. Please choose a baseline name and try again."),
    APP_MIGHT_BE_DOWN_DURING_REDISCOVERY("SN-1398","Failed to identify CI during rediscovery due to the host {0} lacking an application running on port {1}. Make sure that the application is running and run quick discovery on the host."),
    PATTERN_DEBUGGER_TEST_STEP_FAILED ("SN-1404","Failed to set attribute while testing the step due to the following error: {0}"),
    PARSING_ERROR ("SN-1411","Failed to parse content due to the following error: {0}"),
    MISSING_PARSING_STRATEGY_PARAMS ("SN-1417","Could not perform {0} parsing since not all parameters were provided for the strategy."),
    /**
     * The text takes no arguments; the 128-bit figure is fixed wording.
     */
    JCE_NOT_INSTALLED ("SN-1427","Using encryption protocols with key larger than 128 bit, requires installation of JCE (Java Cryptography Extension). Please consult technical support."),
    /**
     * In this entry and the next, {0} is the host and {1} is the protocol. The choice between them
     * depends on whether the host appears up or down.
     */
    PORT_NOT_REACHABLE("SN-1428","Host {0} is up but cannot be reached by {1}. Verify that the correct ports are open and the host is reachable from the Mid Server."),
    PORT_NOT_REACHABLE_NO_PING("SN-1429","Host {0} appears to be down and cannot be reachable by {1}. Verify that the correct ports are open and the host is reachable from the Mid Server."),
    PROCESS_DETECTION_ROOT_CAUSE ("SN-1434","Failed to detect listening process due to the following error: {0}"),
    DTRACE_FAILED ("SN-1435","Using Dtrace to get communication ports failed on host {0}."),
    PERMISSION_PROBLEMS("SN-1436","Permission issues with {0}"),
    PATH_EXPRESSION_EMPTY ("SN-1439","Failed to get file due to empty path."),
    /**
     * This is one of a family of path-expression checks, each with its own code, so a caller can
     * report exactly which rule a path broke.
     */
    PATH_EXPRESSION_INVALID_SUFFIX ("SN-1440","Failed to get file due to an invalid suffix. Path expression, {0}, should not end with '/', '.' or '**'."),
    /**
     * {0} is the path and {1} is the maximum allowed length in characters.
     */
    PATH_EXPRESSION_TOO_LONG("SN-1441","Failed to get file due to the path being too long {0}. The path expression should not exceed {1} characters"),
    PATH_EXPRESSION_INVALID_GLOBBING ("SN-1442","Failed to get file due to invalid globbing in the Path expression, {0}."),
    NO_MATCHING_PATTERNS("SN-1451","No patterns found that match the operating system of the target host and the connection type {0}."),
    NO_MID_SERVERS_FOR_IP ("SN-1472","No active MID Server found for IP {0}."),
    NO_SSH_PASSWORD("SN-1474","Invalid SSH credentials for host {0}. Host required password, but no password was available. Verify that proper credentials are defined."),
    MESSAGE_FROM_BUSINESS_RULE("SN-1475","Action on business service group failed due to the following error: {0}"),
    DUPLICATE_ENTRY_POINT_IN_SAME_BS("SN-1476","Identical entry point already exists in the same business service"),
    DISCOVERY_STOPPED("SN-1477","The discovery process was stopped by user"),
    DEBUG_RESULT_STRING_SIZE_TOO_LARGE("SN-1478","Debug results exceed the maximum allowed size and could not be returned."),
    DEBUG_RESULT_CLASS_NOT_FOUND("SN-1479","Debug results could not be returned due to unrecognizable result type"),
    TASK_TIMEOUT_EXPIRED("SN-1480", "Task timeout expired. {0}"),
    BUSINESS_SERVICE_NOT_FOUND("SN-1481", "Business service ID {0} not found"),
    SERVICE_DISCOVERY_NOT_SUPPORTED_IPV6("SN-1482", "Service discovery does not support IPv6 addresses ({0})"),
    ENDPOINT_TYPE_NOT_FOUND("SN-1486", "Endpoint type {0} not found"),
    FAILED_TO_INIT_PATTERN_LIB("SN-1487", "Failed to initialize the pattern library. Check that the Mid Server is active and try to restart it."),
    NETWORK_PATH_NOT_FOUND("SN-1488", "Network path not found"),
    STORAGE_PATH_NOT_FOUND("SN-1489", "Storage does not exist between the source {0} and target {1}. {2}"),
    PREV_GET_FILE_FAILED("SN-1490", "Previous attempt to get file {0} failed. Will not try again"),
    /**
     * {0} is the business service id and {1} is the baseline name already taken.
     */
    BASELINE_NAME_EXIST("SN-1491", "Business service with id {0} already has a baseline with the name {1}"),
    FAILED_TO_ADD_BASELINE("SN-1492", "Failed to add baseline"),
    TOPOLOGIES_ARE_THE_SAME("SN-1493", "There is no difference in the maps"),
    BS_NOT_IN_SERVICE_MODEL("SN-1494", "Business Service of id {0} is not associated with the Service Model"),
    UNEXPECTED_DEBUGGER_ERROR("SN-1495", "Debug session error occurred: {0}"),
    TABLES_SHOULD_BE_CI("SN-1497","Reference and relation tables must be a CI Type, change {0} to a correct type."),
    /**
     * In this entry and the next two, {0} is the business service id and the last placeholder is
     * the point in time. The middle value names the missing element or CI record.
     */
    NO_BS_DATA_FOR_GIVEN_TIME("SN-1498", "Business service id={0} has no data for {1}"),
    NO_ELEMENT_FOR_GIVEN_TIME("SN-1499", "Business service id={0} has no element with stable_id={1} for {2}"),
    NO_ELEMENT_WITH_CI_FOR_GIVEN_TIME("SN-1500", "Business service id={0} has no element representing cmdb_ci record with sys_id={1} for {2}"),
    NO_HD_PATTERN_FOUND("SN-1501", "Discovery using patterns could not be executed due to missing pattern {0}. Synchronize the pattern with the Mid Servers and try again."),
    MATCH_ENDPOINT_FAILURE("SN-1502", "Failed to match endpoint of type {0}, please check the relevant identifier rules"),
    FAILED_ON_ADDITIONAL_SETUP("SN-1040", "Unable to add additional setup on host {0}"),
    IDENTICAL_PLANNED_ENTRY_POINT("SN-1503", "Identical planned entry point already exists in business service {0}"),
    NO_PID_IN_APPLICATION_DISCOVERY("SN-1504", "Application discovery using patterns failed due to missing PID."),
    NO_MATCHING_IDENTIFICATION_SECTIONS ("SN-1505", "Application discovery using patterns failed due to lack of identification section containing an entry point of TCP or ALL."),
    FAILED_TO_GENERATE_ITEMS("SN-1506", "Discovery using patterns failed to return any results. Check the discovery logs for more details."),
    MAIN_CI_DOES_NOT_EXIST("SN-1507", "Discovery using patterns failed due to lack of existence of the main CI type in the results. Check the discovery logs for more details."),
    TABLE_LOOKUP("SN-1508", "Could not create relation and/or reference due to the child table, {0}, being defined as a lookup table. Lookup tables should always be defined as the parent."),
    TABLE_NONE_CI("SN-1509", "Relation and/or reference table {0} is not a known CI Type. Check the discovery logs for more details."),
    IRRELEVANT_PATTERN_TYPE("SN-1510", "Discovery using patterns does not support the execution of pattern type {0}."),
    OPERATION_MISSING("SN-1511", "Custom operation {0} was not found. Make sure that the custom operation exists."),
    OPERATION_WRONG_REGEX("SN-1512", "Custom operation parameter {0} did not match the defined regular expression for the attribute {1}."),
    OPERATION_MISSING_REGEX("SN-1513", "Custom operation is missing the parameter {0} in the result attributes."),
    MISSING_FILES_FOR_SEARCH_ASSISTENT ("SN-1514", "File {0} not found in the uploaded files directory on the MID server. Please refer to the documentation on 'Configuring Search Assistant for Windows'"),
    OPERATION_FAILED_EXECUTE_SCRIPT ("SN-1515", "Custom operation {0} failed to execute script due to {1}. Check the discovery logs for more details."),
    EXEC_COMMAND_USING_POWERSHELL_FAILED ("SN-1516", "Failed to execute powershell command on host {0} due to the following error: {1}"),
    OPERATION_SCRIPT_FAILURE ("SN-1517", "Custom operation Failed to run script due to the following error: {0}"),
    CANCELED_BY_PRE_PATTERN_EXECUTION ("SN-1518", "Discovery using patterns has been cancelled due to pre pattern execution script. Check the discovery logs for more details."),
    TABLE_RELATED ("SN-1519", "Could not create relation and/or reference due to the child table, {0}, being defined as a related table. Related tables should always be defined as the parent."),
    /**
     * {0} is the row limit that was reached. The text also names the property that changes the
     * limit.
     */
    TOO_MANY_ROWS_IN_TABLE ("SN-1520", "The number of rows in the table has reached the maximum limit of {0}. To adjust this use the glide property 'com.glide.closure_max_rows_per_table'."),
    SSH_COMMAND_PROBE_ERROR("SN-1521","Failed to execute SSH command using probe. {0}"),
    INVALID_PAYLOAD("SN-1522","Invalid payload: {0}"),
    MISSING_CLOUD_CREDENTIALS("SN-1523","Cloud credentials are missing for {0}."),
    /**
     * Four placeholders: the URL, the status code, the status text and the response body.
     * CLOUD_REQUEST_FAILED uses the same layout.
     */
    CLOUD_AUTHENTICATION_FAILED("SN-1525","Cloud authentication failed. Check your cloud credentials. URL: {0}  Status: {1} {2}  Response: {3}"),
    CLOUD_REQUEST_INVALID_PARAMS("SN-1526","Invalid parameter for cloud request: {0}"),
    CLOUD_REQUEST_FAILED ("SN-1527","Cloud request failed. URL: {0}  Status: {1} {2}  Response: {3}"),
    UNABLE_TO_EXECUTE_CLOUD_REQUEST("SN-1528","Failed to execute cloud request. Reason: {0}"),
    PARSE_XML_FILE_FAILED ("SN-1529","Failed to parse XML file. Error: {0}"),
    PARSE_TO_DB_FILE_FAILED ("SN-1530","Failed to parse SQL file. Error: {0}"),
    INVALID_DELIMITED_PARSING_POSITION("SN-1531","The delimited parsing cannot have {0} as a position in the results."),
    INVALID_SELECTION_IN_INI_FILE ("SN-1532","Failed to parse ini file. Try to change your selection of text in the file."),
    /**
     * {0} is the type actually supplied and {1} is the type required.
     */
    WRONG_SCRIPT_RESULT ("SN-1533","Attempt to set object of wrong type {0} as result of script. Required: {1}"),
    CANNOT_INSTANTIATE_SCRIPT_RESULT ("SN-1534","Unable to instantiate script result of class {0}. Exception occurred: {1}"),
    /**
     * Three values: the enum type, the value that could not be converted and the exception text.
     */
    CANNOT_INSTANTIATE_ENUM("SN-1535", "Unable to instantiate Enum of type {0}, value {1}. Exception: {2}"),
    ARRAY_WITH_ELEMENTS_OF_DIFF_TYPES("SN-1536", "Unable to convert Javascript array with objects of different types: {0} and {1}"),
    FAILED_PARSE_CUSTOM_STRATEGY("SN-1537", "Custom strategy, {0}, failed due to incorrect text highlighting."),
    NO_ATTRIBUTES_ON_CI("SN-1538", "CI Type {0} cannot be created since there are no attributes defined. Debug pattern to understand why no attributes have been assigned."),
    /**
     * {0} is the MID server and {1} is the address the WMI Collector is bound to. The text names
     * the MID property to set to that address.
     */
    WMI_COLLECTOR_LISTENING_ON_SPECIFIC_IP("SN-1539", "Failed to communicate with the WMI Collector on MID {0}. The WMI Collector is bound to address {1}. Change the mid property mid.servicewatch.wmi.host to this IP"),
    DEBUG_PARENT_EXECUTION_FAILED("SN-1540", "Debug task failed to initialize parent CI for entry point: {0}"),
    FAILED_TO_PARSE_PAYLOAD_XML("SN-1541","Failed to parse the output payload XML. Check the ECC queue output record payload XML"),
    CLOUD_REQUEST_INVALID_URL("SN-1542", "Invalid URL: {0}"),
    EMPTY_LIST_RETURNED_FROM_PARSING("SN-1543","String selection inside xml comment is not supported, in case of other string selection, set the parsing strategy manually"),
    /**
     * This is the first constant declared with four arguments, so getCategory and getDisplayName
     * return non-null values for it. Its template is only {0}.
     */
    MAP_ACCURACY("SN-1543","{0}","fb06f41dc3a232003e76741e81d3ae82","Map Accuracy"),
    DNS_DUPLICATE_ENDPOINTS("SN-1544","Duplicate endpoints, that correspond to the same host name, found. To remediate, Navigate to {0}.list, query for \u2018Host Name={1}\u2019 and delete all results. Then resume discovery."),
    /**
     * From here through MISSING_MATCHING_ATTRIBUTES, each template is only {0}. These constants
     * distinguish cases by code, while the whole message text comes from the argument.
     */
    BUSINESS_SERVICE_EXCEPTION("SN-1545","{0}"),
    IDENTIFICATION_RULE_MISSING("SN-1547","{0}"),
    NO_CLASS_NAME_FOR_INDEPENDENT_CI("SN-1548","{0}"),
    IDENTIFICATION_RULE_FOR_LOOKUP_MISSING("SN-1549","{0}"),
    IDENTIFICATION_RULE_FOR_RELATED_ITEM_MISSING("SN-1550","{0}"),
    NO_LOOKUP_RULES_FOR_DEPENDENT_CI("SN-1551","{0}"),
    INVALID_INPUT_DATA("SN-1552","{0}"),
    DUPLICATE_RELATIONSHIP_TYPES("SN-1553","{0}"),
    DUPLICATE_PAYLOAD_RECORDS("SN-1554","{0}"),
    LOCK_TIMEOUT("SN-1555","{0}"),
    MULTIPLE_DUPLICATE_RECORDS("SN-1556","{0}"),
    REQUIRED_ATTRIBUTE_EMPTY("SN-1557","{0}"),
    MISSING_DEPENDENCY("SN-1558","{0}"),
    METADATA_RULE_MISSING("SN-1559","{0}"),
    MULTIPLE_DEPENDENCIES("SN-1560","{0}"),
    MULTI_MATCH("SN-1561","{0}"),
    QUALIFICATION_LOOP("SN-1562","{0}"),
    TYPE_CONFLICT_IN_QUALIFICATION("SN-1563","{0}"),
    RECLASSIFICATION_NOT_ALLOWED("SN-1564","{0}"),
    DUPLICATE_RELATED_PAYLOAD("SN-1565","{0}"),
    DUPLICATE_LOOKUP_PAYLOAD("SN-1566","{0}"),
    INVALID_DISCOVERY_SOURCE("SN-1567","{0}"),
    INVALID_IDENTIFICATION_ENGINE_PAYLOAD("SN-1568","{0}"),
    MISSING_MATCHING_ATTRIBUTES("SN-1569","{0}"),

    /**
     * This uses the same category string and the same display name as MAP_ACCURACY, so the two are
     * equal in both getCategory and getDisplayName.
     */
    SERVICE_MAP_REJECTED("SN-1570","Service map rejected: {0}","fb06f41dc3a232003e76741e81d3ae82","Map Accuracy"),

    /**
     * This and the next entry share MAP_ACCURACY's category string but have their own display
     * names. Equal categories therefore do not imply equal display names.
     */
    MAP_ACCURACY_MISSING_OUTGOING_CONNECTIONS("SN-1571","{0}","fb06f41dc3a232003e76741e81d3ae82","Missing pattern-based outgoing connections from load balancer"),
    MAP_ACCURACY_MISSING_INCLUSION_CONNECTIONS("SN-1572","{0}","fb06f41dc3a232003e76741e81d3ae82","Missing inclusion connections"),

    /**
     * Its category string is also used by several later constants, among them
     * MATCH_PREDICATE_FAILURE and SENSOR_PROCESSING_ERROR.
     */
    HOST_FOUND_BUT_NOT_ACTIVE("SN-1573","{0}","f54bdd161ae2e464d09b8c8aa2be1924","Host not active"),
    /**
     * This one, CONTAINED_ENDPOINT_WITHOUT_CONTAINER, RUNNING_PROCESS_NOT_FOUND_IN_CMDB and
     * IE_FAILED_TO_INSERT_CI share one category string.
     */
    UNABLE_TO_RESOLVE_CONTAINER("SN-1574","{0}","2f984499c36232003e76741e81d3aee2","Unable to resolve container"),
    CONTAINED_ENDPOINT_WITHOUT_CONTAINER("SN-1575","{0}","2f984499c36232003e76741e81d3aee2","Contained endpoint without container"),
    /**
     * The template has no placeholder, and the display name is a shorter wording of the same
     * condition.
     */
    RUNNING_PROCESS_NOT_FOUND_IN_CMDB("SN-1576","Running process was not found in CMDB, ADM re-run required","2f984499c36232003e76741e81d3aee2","Running process is not found in CMDB"),
    /**
     * {0} holds the timeout in milliseconds, for example 30000. This category string is not used
     * by any other constant in the enum.
     */
    RECOMPUTATION_TIMEOUT("SN-1577","Business service recomputation timed out after {0} milliseconds","9a98849dc36232003e76741e81d3aeb9","Business service recomputation timed out"),
    /**
     * This entry and the next have display names that repeat their message text exactly, so
     * getMessage and getDisplayName return equal strings for both.
     */
    MATCH_PREDICATE_FAILURE("SN-1578","Match step predicate is not matched","f54bdd161ae2e464d09b8c8aa2be1924","Match step predicate is not matched"),
    UNKNOWN_TERMINATION_TYPE("SN-1579","Unknown termination type for match step","f54bdd161ae2e464d09b8c8aa2be1924","Unknown termination type for match step"),
    /**
     * {0} names the identification section. The rest of the text is fixed.
     */
    IDEN_SECTION_ABORTED("SN-1580","Identification section {0} aborted since we should not replace credential-based discovered CI by credential-less CI","f54bdd161ae2e464d09b8c8aa2be1924","Identification section aborted"),
    /**
     * {0} is the number of connections created and {1} is the allowed maximum; 1200 against 1000
     * would take those values in that order. The text embeds an HTML anchor between [code] markers
     * and shares MAP_ACCURACY's category.
     */
    MAX_CONNECTIONS_EXCEEDED_LIMIT("SN-1581","The number of connections created by patterns ({0}) exceeded the maximum allowed ({1}). You may create a MID property named sa.mid.patterns.max_connections in order to override the default value. Click [code]<a href=\"/sn_discovery_patterns_list.do\" target=\"_blank\"><u>here</u></a>[/code] to edit patterns","fb06f41dc3a232003e76741e81d3ae82","Exceeded the maximum connection limit"),
    /**
     * The \n escapes split the message into three lines, and the escaped quotes mark a menu name.
     * There are no placeholders, and its category string is used by no other constant.
     */
    CONNECTIVITY_OR_CREDENTIALS_FAILURE("SN-1582","Failed connecting to device.\nPlease verify you have valid credentials and the device is reachable via the MID server.\nSee \"System Logs\" for more information","65a7898d246a6a3ea608e0c67b6ea930","Connectivity or credentials failure"),
    UNABLE_TO_START_WMI_COLLECTOR("SN-1583","Start WMI collector failed. Error message: {0}","f54bdd161ae2e464d09b8c8aa2be1924","Unable to start WMI collector"),
    IE_FAILED_TO_INSERT_CI("SN-1584","{0}","2f984499c36232003e76741e81d3aee2","CI insertion failed"),
    SENSOR_PROCESSING_ERROR("SN-1585","{0}","f54bdd161ae2e464d09b8c8aa2be1924","Sensor processing error"),
    MISSING_RELATION_TYPE("SN-1586","{0}","f54bdd161ae2e464d09b8c8aa2be1924","Missing relation type"),
    FILE_SYSTEM_MATCH_ERROR("SN-1587","Unable to calculate storage path for {0}. File system on connection did not match any file system on the host","f54bdd161ae2e464d09b8c8aa2be1924","File System match error"),
    /**
     * This comes after the four-argument entries but uses the two-argument constructor, so its
     * category and display name are null. Position in the list does not decide whether those
     * fields are set.
     */
    NMAP_INSTALLATION_ERROR("SN-1588", "Nmap installation error. {0} {1}"),
    /**
     * The semicolon closes the constant list. The language requires it here because fields,
     * constructors and methods follow in the enum body.
     */
    FILE_NOT_FOUND("SN-1589", "{0}");

    /**
     * Holds the code string returned by both toString and getCode. It is not final, which is what
     * allows setValue to replace it after construction.
     */
    private String value;
    /**
     * Holds the raw message template with its placeholders. It is set by the two- and
     * four-argument constructors and left null by the one-argument constructor.
     */
    private String err_message;

    /**
     * Set only by the four-argument constructor and null otherwise. Code that reads it must handle
     * null for most constants.
     */
    private String category;
    /**
     * A human-readable label that, like category, is assigned only by the four-argument
     * constructor.
     */
    private String displayName;

    /**
     * Stores only the code, so getMessage, getCategory and getDisplayName all return null for a
     * constant built this way.
     */
    @Deprecated
    ExceptionCode(String value){
        this.value = value;
    }

    /**
     * Stores the code and the template but leaves category and displayName null.
     */
    @Deprecated
    ExceptionCode(String value,String message){
        this.value = value;
        this.err_message = message;
    }

    /**
     * Fills all four fields. Constants such as SERVICE_MAP_REJECTED use it, so getCode returns
     * SN-1570 and getDisplayName returns Map Accuracy.
     */
    ExceptionCode(String value, String message,String category,String displayName){
        this.value = value;
        this.err_message = message;
        this.category = category;
        this.displayName = displayName;
    }

    /**
     * Returns the code rather than the identifier that Enum's default would give. As a result,
     * string concatenation, logging and String.valueOf on INCORRECT_ROOT_PASSWORD produce SN-1010,
     * while name() still returns INCORRECT_ROOT_PASSWORD.
     */
    @Override
    public String toString(){
        return value;
    }

    /**
     * Returns the template as stored, with placeholders such as {0} left in place. For
     * INVALID_HOST_NAME it returns "Invalid host name {0}" exactly.
     */
    public String getMessage() {
        return err_message;
    }

    /**
     * Returns the same field as toString, so both reflect any change made through setValue.
     */
    public String getCode() {
        return value;
    }

    /**
     * Null unless the constant was built with the four-argument constructor. For example, it is
     * null for CUSTOM and non-null for MAP_ACCURACY.
     */
    public String getCategory() { return category; }

    /**
     * Null for the same constants whose category is null, because both fields are set only
     * together.
     */
    public String getDisplayName() { return displayName; }

    /**
     * Replaces the code of this one constant. Since an enum constant is a single instance, the new
     * value is returned by getCode and toString to every part of the program that holds this
     * constant, and it persists until the next call or the end of the run.
     */
    public void setValue(String value){
        this.value = value;
    }

}
