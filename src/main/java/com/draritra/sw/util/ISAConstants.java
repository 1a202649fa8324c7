/*
 * Holds shared string keys for the mapping code: table names, attribute and parameter keys,
 * relation-type names with the ids beside them, map display options and cluster fields. As
 * interface fields, all are implicitly public static final. Because the interface extends
 * IDiscoveryConstants, a class that implements it sees both sets of names unqualified. The nested
 * qualifierTypes enum ties each qualifier kind to a table name and lets callers test whether a
 * string is one of those names. Several values repeat under different constants, so each one must
 * be changed on its own.
 */
package com.draritra.sw.util;

import com.draritra.discovery.IDiscoveryConstants;

public interface ISAConstants extends IDiscoveryConstants {

    // Attribute on EndPoint.
    // This is a cross reference between the Connection CI and the Path CI created by the path building
    // An attribute is created on the Connection CI
    String ENDPOINT_ATTR   = "endpoint";
    String ENTRYPOINT_ATTR   = "entrypoint";
    String IS_INCLUSION_ATTR   = "is_inclusion";
    String PARENT_EP_ATTR = "parent_ep";

    String LOOPBACK_CONNECTION = "loopback";
    //attribute marks if Path endpoint is internal node
    String INTERNAL_ID_ATTR   = "internal_id:";
    /**
     * SERVICE_ID_ATTR holds the same value as EXTERNAL_CONNECTION__SERVICE_ID, and
     * OPERATIONAL_STATUS_ATTR the same as EXTERNAL_CONNECTION__SERVICE_OPERATIONAL_STATUS; editing
     * one leaves the other unchanged.
     */
    String SERVICE_ID_ATTR         = "service_id";
    String CI_ID_ATTR              = "ci_id";
    String RELATION_ID_ATTR        = "relation_id";
    /**
     * CMDB_CI_ENDPOINT_ATTR and CMDB_CI_SERVICE_ATTR hold the same strings as the table constants
     * CMDB_CI_ENDPOINT and CMDB_CI_SERVICE below.
     */
    String CMDB_CI_ENDPOINT_ATTR   = "cmdb_ci_endpoint";
    String CMDB_CI_SERVICE_ATTR    = "cmdb_ci_service";
    String OPERATIONAL_STATUS_ATTR = "operational_status";

    /**
     * '@' has no special meaning in a regular expression, so it can be passed to String.split
     * without escaping.
     */
    String PID_DELIMINATOR                             = "@";
    /**
     * Each key from here to ATTRIBUTE__DEPTH_LIMIT_BOUNDARIES is 'service_mapping.' followed by a
     * camelCase name, unlike the snake_case attribute keys above.
     */
    String ATTRIBUTE__CHECKPOINT_FOR_COMPARISON        = "service_mapping.checkpointForComparison";
    String PARAMETER__OPERATIONAL_STATUS               = "service_mapping.operationalStatus";
    String PARAMETER__LAST_OPERATIONAL_STATUS          = "service_mapping.lastOperationalStatus";
    String PARAMETER__AUTO_TEMPLATE_UPDATE_ENABLED     = "service_mapping.autoTemplateUpdateEnabled";
    String PARAMETER__CLUSTER_PROCESSING_ENABLED       = "service_mapping.clusterProcessingEnabled";
    String PARAMETER__TRAFFIC_BASED_CONNECTIONS_ENABLED= "service_mapping.trafficBasedConnectionsEnabled";
    String PARAMETER__CHANGE_ANNOTATIONS_ENABLED       = "service_mapping.changeAnnotationsEnabled";
    String PARAMETER__LAST_ANNOTATION_CHECKPOINT       = "service_mapping.lastAnnotationCheckpoint";
    String ATTRIBUTE__PROCESSING                       = "service_mapping.processing";
    String ATTRIBUTE__PROCESSING_ATTEMPT               = "service_mapping.processingAttempt";
    String ATTRIBUTE__PROCESSING_EXCEPTION             = "service_mapping.processingException";
    String ATTRIBUTE__PROCESSING_WARNINGS              = "service_mapping.processingWarnings";
    String ATTRIBUTE__DEPTH_LIMIT_BOUNDARIES           = "service_mapping.depthLimitBoundaries";

    /**
     * The CMDB_CI_ prefix in each constant name matches the 'cmdb_ci_' start of its value.
     */
    String CMDB_CI_APPL_GENERIC        = "cmdb_ci_appl_generic";
    String CMDB_CI_COMPUTER            = "cmdb_ci_computer";
    String CMDB_CI_HARDWARE            = "cmdb_ci_hardware";
    String CMDB_CI_LOGICAL_DATACENTER  = "cmdb_ci_logical_datacenter";
    String CMDB_CI_APPLICATION_CLUSTER = "cmdb_ci_application_cluster";
    String CMDB_CI_CLOUD_LOAD_BALANCER = "cmdb_ci_cloud_load_balancer";

    String SVC_CI_ASSOC                          = "svc_ci_assoc";
    String SVC_REL_ASSOC                         = "svc_rel_assoc";
    String CMDB_REL_TYPE                         = "cmdb_rel_type";
    String CMDB_REL_CI                           = "cmdb_rel_ci";
    String CMDB_CI_ENDPOINT                      = "cmdb_ci_endpoint"; // keep with CMDB prefix to distinguish the other cmdb_ci_endpoint_xxx CIs

    String CMDB_CI_SERVER                        = "cmdb_ci_server";
    String CMDB_CI_CLUSTER                       = "cmdb_ci_cluster";
    String CMDB_CI_CLUSTER_NODE                  = "cmdb_ci_cluster_node";
    String CMDB_CI_WIN_SERVER                    = "cmdb_ci_win_server";
    String CMDB_CI_LINUX_SERVER                  = "cmdb_ci_linux_server";
    String CMDB_CI_STORAGE_SERVER                = "cmdb_ci_storage_server";
    String CMDB_CI_LOAD_BALANCER_SERVICE         = "cmdb_ci_lb_service";
    String CMDB_CI_ENDPOINT_HTTP                 = "cmdb_ci_endpoint_http";
    /**
     * The M2M_ constants name 'sa_m2m_' tables, a different prefix from the cmdb tables around
     * them.
     */
    String M2M_SERVICE_ENTRY_POINT               = "sa_m2m_service_entry_point";
    String M2M_BOUNDARY_EP_SERVICE               = "sa_m2m_boundary_ep_service";
    String CMDB_CI_SERVICE                       = "cmdb_ci_service";
    /**
     * CMDB_CI_SERVICE_DISCOVERED and DISCOVERED_SERVICES hold the same table name.
     */
    String CMDB_CI_SERVICE_DISCOVERED            = "cmdb_ci_service_discovered";
    String CMDB_CI_SERVICE_AUTO                  = "cmdb_ci_service_auto";
    String CMDB_CI_CLOUD_SERVICE_ACCOUNT         = "cmdb_ci_cloud_service_account";
    String CMDB_IP_ADDRESS_DNS_NAME              = "cmdb_ip_address_dns_name";
    String CMDB_CI_DNS_NAME                      = "cmdb_ci_dns_name";

    /**
     * Each relation name joins two labels with '::', so splitting on '::' gives the pair; 'Hosted
     * on::Hosts' yields 'Hosted on' and 'Hosts'. The _SYS_ID constant beside a name is kept next
     * to it.
     */
    String HOSTED_HOST_RELATION            = "Hosted on::Hosts";
    String HOSTED_HOST_RELATION_SYS_ID     = "5f985e0ec0a8010e00a9714f2a172815";
    String RUNS_ON_RELATION                = "Runs on::Runs";
    String RUNS_ON_RELATION_SYS_ID         = "60bc4e22c0a8010e01f074cbe6bd73c3";

    String CONTAINS_RELATION = "Contains::Contained by";
    String CONTAINS_RELATION_SYS_ID = "55c95bf6c0a8010e0118ec7056ebc54d";

    String DISCOVERY_ERROR                 = "discovery_error";
    String DEFERRED_SERVICE_DISCOVERY      = "sa_deferred_service_discovery";
    String CMDB_CI_NETWORK_ADAPTER         = "cmdb_ci_network_adapter";
    String CMDB_CI_IP_ADDRESS              = "cmdb_ci_ip_address";

    String IMPLEMENT_EP_RELATION       = "Implement End Point To::Implement End Point From";
    String IMPLEMENT_EP_RELATION_SYS_ID = "45e94a74532221007c949096a11c0861";
    String USE_EP_RELATION       = "Use End Point To::Use End Point From";
    String USE_EP_RELATION_SYS_ID = "e7490a74532221007c949096a11c08b2";

    String IMAPCTS_IMPACTED_BY_RELATION = "Impacts::Impacted By";
    String IMAPCTS_IMPACTED_BY_RELATION_SYS_ID = "11ee47317f723100ed1c3b19befa91f9";

    /**
     * USE_RELATION_SYS_ID, like DISCOVERS_RELATION_SYS_ID below, has no matching name constant in
     * this interface.
     */
    String USE_RELATION_SYS_ID = "cb5592603751200032ff8c00dfbe5d17";
    /**
     * PROVIDED_BY_PROVIDES and PROVIDES_PROVIDED_BY hold the same two labels in opposite order,
     * and each has its own id.
     */
    String PROVIDED_BY_PROVIDES = "Provided By::Provides";
    String PROVIDED_BY_PROVIDES_RELATION_SYS_ID = "4afd799338a02000c18673032c71b817";
    String PROVIDES_PROVIDED_BY = "Provides::Provided By";
    String PROVIDES_PROVIDED_BY_RELATION_SYS_ID = "f67e9ecdff602000dada361332f49d35";
    String PROVIDES_STORAGE_FOR_STORED_ON = "Provides storage for::Stored on";
    String PROVIDES_STORAGE_FOR_STORED_ON_RELATION_SYS_ID = "c6fd799338a02000c18673032c71b81d";
    String INSTANCIATES_INSTANCIATED_BY = "Instantiates::Instantiated by";
    String INSTANCIATES_INSTANCIATED_BY_RELATION_SYS_ID = "1bb40e370a0a0b323d85a1ce84f8feae";
    String ALLOCATED_FROM_ALLOCATED_TO = "Allocated from::Allocated to";
    String ALLOCATED_FROM_ALLOCATED_TO_SYS_ID = "04180212371a200032ff8c00dfbe5d08";

    String EXPORTS_IMPORTS_RELATION = "Exports to::Imports from";
    String EXPORTS_IMPORTS_RELATION_SYS_ID = "0e8ffb1537303100dcd445cbbebe5d40";

    String CONNECTS_TO_RELATION       = "Connects to::Connected by";
    String CONNECTS_TO_RELATION_SYS_ID = "5599a965c0a8010e00da3b58b113d70e";
    String DISCOVERS_RELATION_SYS_ID   = "061398a637432100dcd445cbbebe5da6";

    String CLUSTER_OF_CLUSTER_RELATION = "Cluster of::Cluster";
    String CLUSTER_OF_CLUSTER_RELATION_SYS_ID = "a99d39118f10310091769012cbbe4429";

    String VIRTUALIZED_BY_VIRTUALIZES_RELATION = "Virtualized by::Virtualizes";
    String VIRTUALIZED_BY_VIRTUALIZES_RELATION_SYS_ID = "d93304fb0a0a0b78006081a72ef08444";
    String APPLICATIVE_FLOW_TO_RELATION = "Applicative Flow To::Applicative Flow From";
    String APPLICATIVE_FLOW_TO_RELATION_SYS_ID = "85d98503ff100200d699ffffffffff8c";
    String DEPENDS_ON_USED_BY_RELATION = "Depends on::Used by";
    String DEPENDS_ON_USED_BY_RELATION_SYS_ID = "1a9cb166f1571100a92eb60da2bce5c5";
    /**
     * USED_BY_USES_RELATION puts 'Used by' first, while DEPENDS_ON_USED_BY_RELATION above puts it
     * second.
     */
    String USED_BY_USES_RELATION = "Used by::Uses";
    String USED_BY_USES_RELATION_SYS_ID = "6afd799338a02000c18673032c71b87b";
    String OWNS_OWNED_BY_RELATION = "Owns::Owned by";
    String OWNS_OWNED_BY_RELATION_SYS_ID = "25242fb2377a9200738d021a54990e88";

    String APPLICATION_SERVICE_MAPPING = "ServiceMapping";
    String APPLICATION_DISCOVERY       = "Discovery";

    String DISCOVERED_SERVICES = "cmdb_ci_service_discovered";


    // Connection
    String DISCOVERY_DESCRIPTOR_ATTR = "discovery_descriptor";
    /**
     * These are values for DISCOVERY_DESCRIPTOR_ATTR; DISCOVERY_DECSCRIPTOR_CI is the uppercase
     * 'CI', while the others are lowercase.
     */
    String DISCOVERY_DECSCRIPTOR_CI = "CI";
    String DISCOVERY_DECSCRIPTOR_OUTGOING_CONNECTION = "outgoing";
    String DISCOVERY_DECSCRIPTOR_SOURCE_ENDPOINT = "source_endpoint";
    String DISCOVERY_DESCRIPTOR_MANUAL = "manual";
    String DISCOVERY_DESCRIPTOR_CLUSTER = "cluster";

    /**
     * PROBE_COMPUTER_SYSTEM is camelCase, unlike the snake_case attribute keys that follow it.
     */
    String PROBE_COMPUTER_SYSTEM = "computerSystem";
    String DISCOVERY_STATUS_ATTR = "discovery_status";
    String OUTGOING_PORT = "outgoing_port";
    String INCOMING_PORT = "incoming_port";
    String QUALIFIER_TYPE = "qualifier_type";

    /**
     * Each constant carries a 'cmdb_ci_qualifier_' table name as its value, separate from the enum
     * name such as TRAFFIC or HIDDEN.
     */
    enum qualifierTypes{
        TRAFFIC("cmdb_ci_qualifier_traffic_based_connection"),
        HIDDEN("cmdb_ci_qualifier_hidden_conn"),
        MANUAL("cmdb_ci_qualifier_manual_connection"),
        MANUALLY_ADDED_CI("cmdb_ci_qualifier_manual_ci_endpoint");

        /**
         * Set only by the constructor and never reassigned within the enum.
         */
        private String value;
        qualifierTypes(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
        /**
         * Parses the value with new Integer; a value that is not a decimal integer raises
         * NumberFormatException, which becomes a null return.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Because this returns the table name, string concatenation and String.valueOf give
         * 'cmdb_ci_qualifier_hidden_conn' for HIDDEN, while name() and valueOf(String) still use
         * 'HIDDEN'.
         */
        @Override
        public String toString(){
            return getValue();
        }

        /**
         * Scans values() in order and compares against each stored value, not the constant name.
         * contains("cmdb_ci_qualifier_manual_connection") is true, contains("MANUAL") is false,
         * and null gives false because equals(null) is false.
         */
        public static boolean contains(String name){
            for(qualifierTypes v : values()){
                if(v.value.equals(name)){
                    return true;
                }
            }
            return false;

        }
    }

    // BS
    String TB_BS_GROUP = "cmdb_ci_service_group";
    String PARENT_GROUP = "parent_group";
    String CL_SERVICE_CLASSIFICATION = "service_classification";
    String CL_PRIORITY = "priority";
    String CL_SEVERITY = "severity";
    String TB_BUSINESS_GROUP_MEMBER = "sa_service_group_member";
    String CL_BUSINESS_SERVICE = "service";
    String CL_BUSINESS_SERVICE_GROUP = "service_group";


    // Parameter names


    // AppSvc -> AppView - Boolean
    String IS_SERVICE_MAPPING_AVAILABLE = "IS_SERVICE_MAPPING_AVAILABLE";

    // AppSvc -> AppView - Boolean
    String SHOULD_INCLUDE_DISCO_ERROR = "SHOULD_INCLUDE_DISCO_ERROR";

    // AppSvc -> AppView - Boolean
    String SHOULD_INCLUDE_ALERTS = "SHOULD_INCLUDE_ALERTS";

    // AppSvc -> AppView - Boolean
    String NO_PATHS_FROM_DB = "NO_PATHS_FROM_DB";

    String SHOULD_REMOVE_LOOPS = "sa.map.should_remove_loops";
    String INCLUDE_CI_STATE = "sa.map.include_ci_state";

    /**
     * These keys sit under 'sa.topologymap.', a separate prefix from the 'sa.map.' keys around
     * them.
     */
    String DISPLAY_HOST_VIEW = "sa.topologymap.host_view";
    String GREY_OUT_TRAFFIC_BASED = "sa.topologymap.grey_traffic";
    String HISTORY_MAP = "sa.topologymap.history";
    String SHOULD_NOT_REMOVE_DISJOINED_CIS = "sa.map.should_not_remove_disjoined";
    String ENABLE_AUTO_GROUPING = "sa.map.enable_auto_grouping";
    String AUTO_GROUPING_HOST_NAME_REGEX = "sa.map.auto_grouping_host_name_regex";
    String MIN_NODES_FOR_AUTO_GROUPING = "sa.map.min_nodes_for_auto_grouping";
    /**
     * SHOULD_INCLUDE_IGNORED_ERRORS follows the uppercase, unprefixed style of the parameter names
     * above rather than the 'sa.map.' style.
     */
    String SHOULD_INCLUDE_IGNORED_ERRORS = "SHOULD_INCLUDE_IGNORED_ERRORS";
    /**
     * Unlike the other 'sa.map.' keys, this one adds a further dotted segment, 'auto_grouping.'.
     */
    String AUTO_GROUPING_CI_TYPE_BLACKLIST = "sa.map.auto_grouping.ci_type_blacklist";




    String DISCOVERY_CREDENTIALS_TABLE = "discovery_credentials";

    /**
     * SA_SIMULATION_ENTRY_POINTS is an 'sa_' table name; the two constants after it hold bare
     * lowercase words with no prefix.
     */
    String SA_SIMULATION_ENTRY_POINTS = "sa_simulation_entry_points";
    String SA_SIMULATION_NAME = "name";
    String SA_SIMULATION_XML = "xml";

    String FS_NAME = "fs_name";
    String FS_ID_ATTR = "fs_id";
    String PROTOCOL = "protocol";
    /**
     * PATH_ID and PATH_IDS differ only by a trailing 's', so using one in place of the other still
     * compiles and gives the other key.
     */
    String PATH_ID = "path_id";
    String PATH_IDS = "path_ids";

    /**
     * The value is a one-character hyphen, distinct from both null and an empty string.
     */
    String NO_PORT = "-";

    String TRAFFIC_EP_PORT = "traffic_ep_port";

    /**
     * HIDDEN_ATTR is the plain word 'hidden', not the qualifierTypes.HIDDEN table name.
     */
    String HIDDEN_ATTR = "hidden";

    // Manual Entry Point CI - WebSphere Process

    String DISCOVERED_RUNNING_PROCESS = "discovered_running_process";
    /**
     * The value inserts 'parent_' before 'process' in the DISCOVERED_RUNNING_PROCESS value.
     */
    String DISCOVERED_RUNNING_PARENT_PROCESS = "discovered_running_parent_process";
    String COMMAND_LINE = "command_line";
    String EXECUTABLE_PATH  = "executable_path";

    // Service Application CI (cluster)

    String CLUSTER_TYPE  = "Cluster type";
    /**
     * CLUSTER_NAME and CLUSTER_NODES_COUNT contain spaces and capitals, unlike CLUSTER_ID's
     * snake_case 'cluster_id', so they match only with that exact spelling and case.
     */
    String CLUSTER_NAME  = "Cluster name";
    String CLUSTER_ID  = "cluster_id";
    String CLUSTER_NODES_COUNT = "Cluster node count";

    // Service Endpoint - clustering
    String CLUSTER_STABLE_ID  = "clusterStableId";

    //SA ENDPOINT ORIGIN - manual server entry point , insights , discovery
    String SA_ENDPOINT_ORIGIN = "SA_ENDPOINT_ORIGIN";
    //Pattern Related
    String CLASSIFIED_PATTERNS = "classifiedPatterns";
    /**
     * Both pattern keys are camelCase: 'classifiedPatterns' and 'patternsWithClassifiers'.
     */
    String PATTERNS_WITH_CLASSIFIERS = "patternsWithClassifiers";

    /**
     * These three add 'service_name' and repeat 'service_id' and 'operational_status' from the
     * attribute keys above; they are separate constants with equal strings.
     */
    String EXTERNAL_CONNECTION__SERVICE_NAME = "service_name";
    String EXTERNAL_CONNECTION__SERVICE_ID = "service_id";
    String EXTERNAL_CONNECTION__SERVICE_OPERATIONAL_STATUS = "operational_status";
}
