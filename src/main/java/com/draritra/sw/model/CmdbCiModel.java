/*
 * Holds the names used to address the cmdb_ci table: its table name, one String constant per
 * column, and nested enums that map readable constant names to the raw text each choice column
 * stores. Code can use these symbols to refer to columns and choice values instead of typing
 * literal strings. Every enum keeps its stored value in a private String set by its constructor,
 * returns that text from getValue and toString, and offers getIntValue to parse the text as an
 * Integer. Only InstallStatusEnum can turn a stored value back into a constant, through fromValue.
 * Every member is static, including the nested enums, which Java makes static implicitly.
 */
package com.draritra.sw.model;

/**
 * The class declares no instance fields or methods, so an instance would carry no state; all use
 * goes through its static constants and nested enum types.
 */
public class CmdbCiModel {
	
	// Table Name
	public static final String TABLE_NAME = "cmdb_ci";
	
	// Table Fields
	public static final String CHECKED_IN = "checked_in"; // Checked in	date_time
	/**
	 * Each constant's value is the column name exactly as the table spells it, and the constant
	 * name is that column name in upper case, e.g. po_number becomes PO_NUMBER. The trailing
	 * comment gives the column's display label, then its field type.
	 */
	public static final String LOCATION = "location"; // Location	reference
	public static final String UNVERIFIED = "unverified"; // Unverified	boolean
	public static final String PO_NUMBER = "po_number"; // Purchase order number	integer
	/**
	 * JustificationEnum below lists the phrases this string column takes, such as "Replace
	 * stolen".
	 */
	public static final String JUSTIFICATION = "justification"; // Justification	string
	public static final String CORRELATION_ID = "correlation_id"; // Correlation ID	string
	public static final String SUPPORTED_BY = "supported_by"; // Supported by	reference
	public static final String SYS_DOMAIN = "sys_domain"; // Domain	reference
	public static final String FIRST_DISCOVERED = "first_discovered"; // First discovered	date_time
	public static final String SYS_MOD_COUNT = "sys_mod_count"; // Updates	integer
	public static final String COST_CC = "cost_cc"; // Cost currency	string
	public static final String OWNED_BY = "owned_by"; // Owned by	reference
	public static final String MONITOR = "monitor"; // Monitor	boolean
	public static final String GL_ACCOUNT = "gl_account"; // GL account	string
	public static final String MANAGED_BY = "managed_by"; // Managed by	reference
	public static final String ASSET = "asset"; // Asset	reference
	public static final String MAINTENANCE_SCHEDULE = "maintenance_schedule"; // Maintenance schedule	reference
	public static final String SYS_UPDATED_ON = "sys_updated_on"; // Updated	date_time
	/**
	 * Typed glide_date, while columns such as checked_in are typed date_time; the trailing
	 * comments are the only place in this class that records a column's type.
	 */
	public static final String WARRANTY_EXPIRATION = "warranty_expiration"; // Warranty expiration	glide_date
	public static final String INVOICE_NUMBER = "invoice_number"; // Invoice number	string
	/**
	 * cost and cost_cc are separate columns: cost is typed currency, while cost_cc is a plain
	 * string column whose choice values are named by CostCcEnum.
	 */
	public static final String COST = "cost"; // Cost	currency
	public static final String FQDN = "fqdn"; // Fully qualified domain name	string
	public static final String IP_ADDRESS = "ip_address"; // IP address	string
	public static final String CATEGORY = "category"; // Category	string
	public static final String LAST_DISCOVERED = "last_discovered"; // Last discovered	date_time
	public static final String MANUFACTURER = "manufacturer"; // Manufacturer	reference
	public static final String MODEL_ID = "model_id"; // Model ID	reference
	public static final String COMPANY = "company"; // Company	reference
	public static final String DUE = "due"; // Due	date_time
	public static final String DELIVERY_DATE = "delivery_date"; // Delivery date	glide_date
	/**
	 * Typed integer, yet InstallStatusEnum keeps each choice as a String such as "1"; use getValue
	 * for the text form or getIntValue for the number.
	 */
	public static final String INSTALL_STATUS = "install_status"; // Install status	integer
	public static final String ASSET_TAG = "asset_tag"; // Asset tag	string
	/**
	 * A choice column whose values are the labels in DiscoverySourceEnum, e.g. "Manual Entry" with
	 * a space, so comparisons must use the stored label rather than the constant name ManualEntry.
	 */
	public static final String DISCOVERY_SOURCE = "discovery_source"; // Discovery source	choice
	public static final String ASSIGNMENT_GROUP = "assignment_group"; // Assignment group	reference
	public static final String CAN_PRINT = "can_print"; // Can print	boolean
	public static final String DEPARTMENT = "department"; // Department	reference
	public static final String DNS_DOMAIN = "dns_domain"; // DNS Domain	string
	public static final String SUPPORT_GROUP = "support_group"; // Support group	reference
	public static final String SYS_CREATED_ON = "sys_created_on"; // Created	date_time
	public static final String CHANGE_CONTROL = "change_control"; // Change control	boolean
	public static final String COST_CENTER = "cost_center"; // Cost center	reference
	public static final String SHORT_DESCRIPTION = "short_description"; // Short description	string
	public static final String CHECKED_OUT = "checked_out"; // Checked out	date_time
	public static final String SYS_UPDATED_BY = "sys_updated_by"; // Updated by	string
	public static final String NAME = "name"; // Name	string
	public static final String PURCHASE_DATE = "purchase_date"; // Purchase date	glide_date
	public static final String ORDER_DATE = "order_date"; // Order date	glide_date
	/**
	 * Typed string, and its values come from DueInEnum, e.g. "1 Hour".
	 */
	public static final String DUE_IN = "due_in"; // Due in	string
	public static final String SKIP_SYNC = "skip_sync"; // Skip sync	boolean
	public static final String TAGS = "tags"; // Tags	string
	public static final String LEASE_ID = "lease_id"; // Lease ID	string
	public static final String INSTALL_DATE = "install_date"; // Install date	glide_date
	public static final String VENDOR = "vendor"; // Vendor	reference
	public static final String ASSIGNED = "assigned"; // assigned	glide_date
	public static final String SYS_ID = "sys_id"; // Sys ID	guid
	public static final String SERIAL_NUMBER = "serial_number"; // Serial number	string
	public static final String SYS_CREATED_BY = "sys_created_by"; // Created by	string
	public static final String ASSIGNED_TO = "assigned_to"; // Assigned to	reference
	public static final String MAC_ADDRESS = "mac_address"; // MAC address	string
	public static final String MODEL_NUMBER = "model_number"; // Model number	string
	public static final String SCHEDULE = "schedule"; // Schedule	reference
	public static final String SYS_DOMAIN_PATH = "sys_domain_path"; // Domain path	string
	public static final String SUBCATEGORY = "subcategory"; // Subcategory	string
	/**
	 * Holds a table name giving the record's class; SysClassNameEnum lists these names, and its
	 * ConfigurationItem constant carries the same "cmdb_ci" text as TABLE_NAME.
	 */
	public static final String SYS_CLASS_NAME = "sys_class_name"; // Class	sys_class_name
	public static final String ATTRIBUTES = "attributes"; // Class attributes	glide_list
	public static final String FAULT_COUNT = "fault_count"; // Fault count	integer
	public static final String START_DATE = "start_date"; // Start date	date_time
	/**
	 * Typed integer; OperationalStatusEnum holds its four values, "1" to "4", as strings.
	 */
	public static final String OPERATIONAL_STATUS = "operational_status"; // Operational status	integer
	public static final String COMMENTS = "comments"; // Comments	string
	public static final String SEVERITY = "severity"; // Severity	string
	/**
	 * Severity and priority are typed string, and no enum in this class lists values for them,
	 * unlike install_status or operational_status.
	 */
	public static final String PRIORITY = "priority"; // Priority	string
	
	// sysparm
	public static final String CREDENTIALLESS_DISCOVERY = "CredentiallessDiscovery";
	
	// install_status
	public enum InstallStatusEnum {

		/**
		 * Constants are declared in alphabetical order, not by stored number, so ordinal() and
		 * compareTo do not follow the value: Absent has ordinal 0 but value "100", and Installed
		 * has ordinal 3 but value "1". Compare getIntValue results when numeric order matters. The
		 * nine values are all distinct, so fromValue can match at most one constant.
		 */
		Absent("100"),
		InMaintenance("3"),
		InStock("6"),
		Installed("1"),
		OnOrder("2"),
		PendingInstall("4"),
		PendingRepair("5"),
		Retired("7"),
		Stolen("8");

		/**
		 * Raw text stored in the install_status column; assigned only by the constructor and read
		 * by getValue, getIntValue and toString.
		 */
		private String value;

		/**
		 * Runs once per constant when the enum is initialized, each passing its literal; Absent,
		 * for example, passes "100".
		 */
		InstallStatusEnum(String v) {
			value = v;
		}

		/**
		 * Returns the exact text stored in install_status, e.g. "6" for InStock; this, not name(),
		 * is the form the column holds.
		 */
		public String getValue() {
			return this.value;
		}
		
		/**
		 * Parses the stored text as a base-10 number, so Absent gives 100 and Stolen gives 8.
		 * Unlike the versions that catch NumberFormatException, this one has no catch, and none of
		 * the nine values makes the parse fail, since each is plain digits.
		 */
		public Integer getIntValue() {
			return new Integer(this.value);
		}

		// Falls back to Installed when no constant matches
		public static InstallStatusEnum fromValue(String v) {

			// Scans the constants in declaration order and compares each stored text to v with
			// equals, so matching is exact and case-sensitive: "7" returns Retired, while "07", "
			// 7" or "9" match nothing. A null v makes every equals call return false rather than
			// throw, so it also reaches the fallback.
			for (InstallStatusEnum c : InstallStatusEnum.values()) {
				if (c.getValue().equals(v)) {
					return c;
				}
			}

			// Fallback for any unmatched input, including null; a caller cannot tell a real "1"
			// from an unknown value by the returned constant alone.
			return Installed;
		}
		
		/**
		 * Overriding toString makes string concatenation and String.valueOf give the stored value,
		 * so Installed prints as "1". name() still returns "Installed", and the built-in
		 * valueOf(String) looks up constants by that name, not by the stored value.
		 */
		public String toString() {
			return this.getValue();
		}

	}

	// discovery_source
	public enum DiscoverySourceEnum {

		/**
		 * Each stored label keeps its own spacing and capitals, e.g. Landesk stores "LANDesk" and
		 * MsSms stores "MS SMS", so the constant name cannot stand in where the stored text is
		 * expected.
		 */
		Altiris("Altiris"),
		Landesk("LANDesk"),
		ManualEntry("Manual Entry"),
		MsSms("MS SMS"),
		Openview("OpenView"),
		OtherAutomated("Other Automated"),
		Servicenow("ServiceNow"),
		Servicewatch("ServiceWatch"),
		Tivoli("Tivoli"),
		EventManagement("EventManagement");

		/**
		 * Label as written to discovery_source; getValue and toString both return it unchanged.
		 */
		private String value;

		DiscoverySourceEnum(String v) {
			value = v;
		}

		public String getValue() {
			return this.value;
		}
		
		/**
		 * Tries to parse the label as a number and turns a NumberFormatException into null. Every
		 * label in this enum is text, e.g. "Altiris", so each constant returns null here.
		 */
		public Integer getIntValue() {
			try {
				return new Integer(this.value);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		/**
		 * Returns the label, so EventManagement prints as "EventManagement", the same as its name,
		 * while ManualEntry prints as "Manual Entry".
		 */
		public String toString() {
			return this.getValue();
		}

	}

	// due_in
	public enum DueInEnum {

		/**
		 * A Java identifier cannot begin with a digit, so these names start with an underscore;
		 * the stored text keeps the digit and unit, e.g. _1Week stores "1 Week".
		 */
		_1Day("1 Day"),
		_1Hour("1 Hour"),
		_1Week("1 Week");

		private String value;

		DueInEnum(String v) {
			value = v;
		}

		public String getValue() {
			return this.value;
		}
		
		/**
		 * new Integer("1 Day") throws NumberFormatException because of the space and letters, and
		 * the catch returns null instead; all three constants therefore return null.
		 */
		public Integer getIntValue() {
			try {
				return new Integer(this.value);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		public String toString() {
			return this.getValue();
		}

	}
	
	// cost_cc
	public enum CostCcEnum {
		/**
		 * Values are upper-case three-letter currency codes, e.g. Gbp stores "GBP"; the constant
		 * names capitalize only the first letter.
		 */
		Eur("EUR"),
		Gbp("GBP"),
		Usd("USD");
		private String value;

		CostCcEnum(String v) {
			value = v;
		}

		public String getValue() {
			return this.value;
		}
		
		/**
		 * None of "EUR", "GBP" or "USD" parses as a number, so this returns null for every
		 * constant of this enum.
		 */
		public Integer getIntValue() {
			try {
				return new Integer(this.value);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		public String toString() {
			return this.getValue();
		}
	}
	
	// sys_class_name
	public enum SysClassNameEnum {


		/**
		 * Each value is a table name. Most begin with cmdb_ci, but some, such as
		 * ExitInterfaceRoutingRule ("dscy_route_interface") and Wire ("dscy_net_wire"), do not.
		 * Several pairs differ only by an EP suffix or by letter case, e.g. WeblogicModule maps to
		 * "cmdb_ci_endpoint_weblogic_module" and Weblogicmodule to
		 * "cmdb_ci_app_server_weblogic_module", so choose a constant by its value, not by a
		 * similar-looking name. Inserting a constant shifts the ordinal() of every constant
		 * declared after it.
		 */
		netApplication("cmdb_ci_appl_dot_net"),
		A10LoadBalancer("cmdb_ci_lb_a10"),
		Accessory("cmdb_ci_acc"),
		ActiveDirectoryDomainController("cmdb_ci_ad_controller"),
		ActiveDirectoryDomainToDomainControllers("cmdb_ci_endpoint_ad_domain"),
		ActiveDirectoryForest("cmdb_ci_endpoint_ad_forest"),
		ActivematrixBusinessWorks("cmdb_ci_appl_tibco_matrix"),
		ActivematrixBusinessWorksProcess("cmdb_ci_appl_tibco_matrix_process"),
		AdDomain("cmdb_ci_ad_domain"),
		AdForest("cmdb_ci_directory_ad_forest"),
		AdvancedQueue("cmdb_ci_endpoint_aq"),
		AdvancedQueueQueue("cmdb_ci_appl_ora_queue"),
		AixServer("cmdb_ci_aix_server"),
		Ajp("cmdb_ci_endpoint_ajp"),
		Alteon("cmdb_ci_lb_alteon"),
		AppIconInclusion("cmdb_ci_endpoint_app"),
		Application("cmdb_ci_appl"),
		ApplicationServer("cmdb_ci_app_server"),
		ApplicationSoftware("cmdb_ci_application_software"),
		ApplicationToStorage("cmdb_ci_endpoint_app_storage"),
		AqQueue("cmdb_ci_endpoint_aq_queue"),
		AutomaticTransferSwitch("cmdb_ci_ats_power_eq"),
		AwsEbsVolume("cmdb_ci_aws_ebs_volume"),
		AwsElasticLoadBalancer("cmdb_ci_aws_elb"),
		AwsElasticLoadBalancerListener("cmdb_ci_aws_elb_listener"),
		AwsResource("cmdb_ci_aws_resource"),
		AwsSubnet("cmdb_ci_aws_subnet"),
		AwsVpcs("cmdb_ci_aws_vpc"),
		BeaWeblogic("cmdb_ci_app_server_weblogic"),
		Biztalk("cmdb_ci_appl_biztalk"),
		BiztalkConnection("cmdb_ci_endpoint_biztalk"),
		BiztalkOrchestration("cmdb_ci_appl_biztalk_orch"),
		BiztalkOrchestrationInclusion("cmdb_ci_endpoint_biztalk_orchestration"),
		Buildings("cmdb_ci_building_facility"),
		BusinessProcess("cmdb_ci_business_process"),
		BusinessService("cmdb_ci_service"),
		CaEnterpriseCommunicator("cmdb_ci_appl_ca"),
		CaEtrustDirectoryServer("cmdb_ci_appl_ca_directory_server"),
		CaIdentityManagerProvisioningServer("cmdb_ci_appl_ca_identity_manager"),
		CaIntroscopeEnterpriseManager("cmdb_ci_appl_ca_enteprise_manager"),
		CimProfiles("cmdb_ci_cim_profile"),
		CimServer("cmdb_ci_cim_server"),
		Circuit("cmdb_ci_circuit"),
		CiscoCallmanager("cmdb_ci_appl_cisco_call_manager"),
		CiscoCsm("cmdb_ci_lb_cisco_csm"),
		CiscoCss("cmdb_ci_lb_cisco_css"),
		CiscoFibreInterconnect("cmdb_ci_appl_cisco_fibre"),
		CitrixApplicationIcon("cmdb_ci_appl_citrix_app"),
		CitrixCollector("cmdb_ci_appl_citrix_collector"),
		CitrixNetscaler("cmdb_ci_lb_netscaler"),
		CitrixXenappOrPresentationServer("cmdb_ci_appl_citrix_xenapp"),
		CloudResource("cmdb_ci_cloud_resource"),
		Cluster("cmdb_ci_cluster"),
		ClusterNode("cmdb_ci_cluster_node"),
		ClusterResource("cmdb_ci_cluster_resource"),
		ClusterVirtualIp("cmdb_ci_cluster_vip"),
		CmdbCiAppSimulation("cmdb_ci_app_simulation"),
		CommunicationDevice("cmdb_ci_comm"),
		Composer("cmdb_ci_app_server_composer"),
		Computer("cmdb_ci_computer"),
		ComputerPeripheral("cmdb_ci_peripheral"),
		ComputerRoom("cmdb_ci_computer_room"),
		ComputerRoomAc("cmdb_ci_crac"),
		/**
		 * Its value equals TABLE_NAME, making this the constant whose class name is the base table
		 * itself.
		 */
		ConfigurationItem("cmdb_ci"),
		Connect_itService("cmdb_ci_appl_connectit"),
		Control_m("cmdb_ci_appl_controlm"),
		CrmComponent("cmdb_ci_endpoint_crm"),
		Ctg("cmdb_ci_endpoint_ctg"),
		DataCenter("cmdb_ci_datacenter"),
		DataCenterZone("cmdb_ci_zone"),
		DataPower("cmdb_ci_app_server_datapower"),
		DataPowerDomain("cmdb_ci_app_server_datapower_domain"),
		Database("cmdb_ci_database"),
		DatabaseCatalog("cmdb_ci_db_catalog"),
		DatabaseInstance("cmdb_ci_db_instance"),
		Db2Catalog("cmdb_ci_db_db2_catalog"),
		Db2Instance("cmdb_ci_db_db2_instance"),
		Db2Udb("cmdb_ci_endpoint_db2sql"),
		DctmConnectionToBroker("cmdb_ci_endpoint_dctm_broker"),
		DctmIndexAgentConnection("cmdb_ci_endpoint_dctm_index"),
		DctmJobProcessor("cmdb_ci_endpoint_dctm_job"),
		DesktopSoftware("cmdb_ci_desktop_software"),
		DirectCurrentPlantBatteryBank("cmdb_ci_dc_plant_battery_pwr"),
		DirectCurrentPlantEquipment("cmdb_ci_dc_plant_eq_power_eq"),
		DirectoryServer("cmdb_ci_directory_server"),
		DiscoveredService("cmdb_ci_service_discovered"),
		Disk("cmdb_ci_disk"),
		DiskPartition("cmdb_ci_disk_partition"),
		DnsName("cmdb_ci_dns_name"),
		DocbaseConnection("cmdb_ci_endpoint_docbase"),
		DocumentumBravaJobProcessor("cmdb_ci_appl_documentum_brava_processor"),
		DocumentumBravaLicenseServer("cmdb_ci_appl_documentum_brava_server"),
		DocumentumBroker("cmdb_ci_appl_documentum_docbroker"),
		DocumentumDocbase("cmdb_ci_appl_documentum_docbase"),
		Domino("cmdb_ci_app_server_domino"),
		DynamicCrmComponent("cmdb_ci_appl_ms_dynamic_crm"),
		EbsInclusionModules("cmdb_ci_endpoint_ebs"),
		Ec2VirtualMachineInstance("cmdb_ci_ec2_instance"),
		Ejb("cmdb_ci_endpoint_ejb"),
		EmailServer("cmdb_ci_email_server"),
		Ems("cmdb_ci_endpoint_ems"),
		EmsJndi("cmdb_ci_endpoint_ems_jndi"),
		EmsQueueEP("cmdb_ci_endpoint_ems_queue"),
		EmsQueue("cmdb_ci_appl_tibco_queue"),
		Endpoint("cmdb_ci_endpoint"),
		EnterpriseVaultEP("cmdb_ci_endpoint_enterprise_vault"),
		EnterpriseVault("cmdb_ci_exchange_enterprise_vault"),
		Environment("cmdb_ci_environment"),
		EsxResourcePool("cmdb_ci_esx_resource_pool"),
		EsxServer("cmdb_ci_esx_server"),
		Exchange2013("cmdb_ci_endpoint_exchange"),
		ExchangeClientAccessServer("cmdb_ci_exchange_cas"),
		ExchangeEdgeTransportServer("cmdb_ci_exchange_edge_transport_server"),
		ExchangeHubTransportServer("cmdb_ci_exchange_hub_transport_server"),
		ExchangeMailboxServer("cmdb_ci_exchange_mailbox_server"),
		ExchangeServiceComponent("cmdb_ci_exchange_service_component"),
		Exchangebackendserver("cmdb_ci_exchange_backend"),
		Exchangefrontendserver("cmdb_ci_exchange_frontend"),
		ExitInterfaceRoutingRule("dscy_route_interface"),
		F5Big_ip("cmdb_ci_lb_bigip"),
		F5BigipGtm("cmdb_ci_lb_f5_gtm"),
		F5BigipLtm("cmdb_ci_lb_f5_ltm"),
		F5Mirror("cmdb_ci_endpoint_f5"),
		FacilityHardware("cmdb_ci_facility_hardware"),
		FastSearchEP("cmdb_ci_endpoint_fastsearch"),
		FastSearch("cmdb_ci_appl_fastsearch"),
		FibreChannelDisk("cmdb_ci_fc_disk"),
		FibreChannelExport("cmdb_ci_fc_export"),
		FibreChannelPort("cmdb_ci_fc_port"),
		FileSystem("cmdb_ci_file_system"),
		Ftp("cmdb_ci_endpoint_ftp"),
		FtpServer("cmdb_ci_ftp_server"),
		FuelTank("cmdb_ci_fuel_tank"),
		GenericApplication("cmdb_ci_appl_generic"),
		Groundwork("cmdb_ci_appl_groundwork"),
		Group("cmdb_ci_group"),
		HaProxy("cmdb_ci_directory_ha"),
		Hardware("cmdb_ci_hardware"),
		HbaseInstance("cmdb_ci_db_hbase_instance"),
		HpOperationsManager("cmdb_ci_appl_hp_operations"),
		HpQualityCenter("cmdb_ci_appl_hp_qc"),
		HpServiceManager("cmdb_ci_appl_hp_service"),
		HpSmIndexServer("cmdb_ci_appl_hp_index"),
		HpSmKnowledgebase("cmdb_ci_appl_hp_sm_kb"),
		HpUcmdb("cmdb_ci_app_server_hp_ucmdb"),
		Hpom("cmdb_ci_endpoint_hpom"),
		HpuxServer("cmdb_ci_hpux_server"),
		HttpListenerToWmbDependency("cmdb_ci_endpoint_listener_wmb"),
		Https("cmdb_ci_endpoint_http"),
		HvacEquipment("cmdb_ci_hvac"),
		Hyper_vCluster("cmdb_ci_hyper_v_cluster"),
		Hyper_vObject("cmdb_ci_hyper_v_object"),
		Hyper_vResourcePool("cmdb_ci_hyper_v_resource_pool"),
		Hyper_vResourcePoolComponent("cmdb_ci_hyper_v_rpool_comp"),
		Hyper_vServer("cmdb_ci_hyper_v_server"),
		Hyper_vVirtualMachineInstance("cmdb_ci_hyper_v_instance"),
		Hyper_vVirtualNetwork("cmdb_ci_hyper_v_network"),
		IbmCics("cmdb_ci_appl_ibm_cics"),
		IbmCtg("cmdb_ci_appl_ibm_ctg"),
		IbmMainframe("cmdb_ci_mainframe"),
		IbmMainframeLpar("cmdb_ci_mainframe_lpar"),
		IbmWebsphere("cmdb_ci_app_server_websphere"),
		IbmWebsphereMessageBroker("cmdb_ci_appl_ibm_wmb"),
		IbmWebsphereMq("cmdb_ci_appl_ibm_wmq"),
		IbmWebsphereMqQueue("cmdb_ci_appl_ibm_wmq_queue"),
		IbmWmbHttpListener("cmdb_ci_appl_ibm_wmb_listener"),
		IifpEP("cmdb_ci_endpoint_iifp"),
		Iifp("cmdb_ci_directory_iifp"),
		IisVirtualDirectory("cmdb_ci_iisdirectory"),
		IisWebsite("cmdb_ci_endpoint_iis"),
		Imap("cmdb_ci_endpoint_imap"),
		InetinfoService("cmdb_ci_inetinfo"),
		InfrastructureService("cmdb_ci_infra_service"),
		InfrastructureSoftware("cmdb_ci_inf_software"),
		IpAddress("cmdb_ci_ip_address"),
		IpDevice("cmdb_ci_ip_device"),
		IpFirewall("cmdb_ci_ip_firewall"),
		IpNetwork("cmdb_ci_ip_network"),
		IpPhone("cmdb_ci_ip_phone"),
		IpRouter("cmdb_ci_ip_router"),
		IpServer("cmdb_ci_ip_server"),
		IpServiceInstance("cmdb_ci_ip_service"),
		IpSwitch("cmdb_ci_ip_switch"),
		IsaServer("cmdb_ci_lb_isa"),
		IscsiDisk("cmdb_ci_iscsi_disk"),
		ItamAssetCenterEP("cmdb_ci_endpoint_itam"),
		ItamAssetCenter("cmdb_ci_appl_itam"),
		J2eeEar("cmdb_ci_endpoint_j2ee_ear"),
		Javaserver("cmdb_ci_app_server_java"),
		Jboss("cmdb_ci_app_server_jboss"),
		JbossModule("cmdb_ci_app_server_jboss_module"),
		JbossModuleInclusion("cmdb_ci_endpoint_jboss"),
		Jes("cmdb_ci_email_server_jes"),
		JmsFlow("cmdb_ci_endpoint_jms_flow"),
		JmsQueue("cmdb_ci_endpoint_jms_queue"),
		JmsServer("cmdb_ci_endpoint_jms_server"),
		Jrun("cmdb_ci_app_server_jrun"),
		JrunWar("cmdb_ci_app_server_jrun_war"),
		JrunWarInclusion("cmdb_ci_endpoint_jrun"),
		Kvm("cmdb_ci_kvm"),
		KvmObject("cmdb_ci_kvm_object"),
		KvmVirtualMachineInstance("cmdb_ci_kvm_vm_instance"),
		Ldap("cmdb_ci_endpoint_ldap"),
		LdapDbEP("cmdb_ci_endpoint_ldap_db"),
		LdapDb("cmdb_ci_directory_ldap"),
		LdapService("cmdb_ci_infra_service_ldap"),
		LinuxServer("cmdb_ci_linux_server"),
		LoadBalancer("cmdb_ci_lb"),
		LoadBalancerApplication("cmdb_ci_lb_appl"),
		LoadBalancerInterface("cmdb_ci_lb_interface"),
		LoadBalancerPool("cmdb_ci_lb_pool"),
		LoadBalancerPoolMember("cmdb_ci_lb_pool_member"),
		LoadBalancerService("cmdb_ci_lb_service"),
		LoadBalancerVlan("cmdb_ci_lb_vlan"),
		LvmPool("cmdb_ci_lvm_pool"),
		LvmPoolMember("cmdb_ci_lvm_pool_member"),
		ManagementServer("cmdb_ci_config_automation_server"),
		Mapi("cmdb_ci_endpoint_mapi"),
		MassStorageDevice("cmdb_ci_msd"),
		MemoryModule("cmdb_ci_memory_module"),
		MongodbInstance("cmdb_ci_db_mongodb_instance"),
		Mq("cmdb_ci_endpoint_mq"),
		MqCross_memory("cmdb_ci_endpoint_mq_mem"),
		MqFlow("cmdb_ci_endpoint_mq_flow"),
		MqQueue("cmdb_ci_endpoint_mq_queue"),
		MsSqlDbInclusion("cmdb_ci_endpoint_ms_sql"),
		MsSqlServer("cmdb_ci_endpoint_ms_sql_server"),
		MsftSqlCatalog("cmdb_ci_db_mssql_catalog"),
		MsftSqlInstance("cmdb_ci_db_mssql_instance"),
		Msmq("cmdb_ci_appl_msmq"),
		MsmqFlow("cmdb_ci_endpoint_msmq"),
		MultipathIoPool("cmdb_ci_mpio_pool"),
		MultipathIoPoolGroup("cmdb_ci_mpio_pool_group"),
		MultipathIoPoolPath("cmdb_ci_mpio_pool_path"),
		MysqlCatalog("cmdb_ci_db_mysql_catalog"),
		MysqlClusterDataNode("cmdb_ci_endpoint_mysql_cluster_datanode"),
		MysqlClusterMgm("cmdb_ci_endpoint_mysql_cluster_mgm"),
		MysqlInstance("cmdb_ci_db_mysql_instance"),
		MysqlServer("cmdb_ci_endpoint_mysql_server"),
		MysqlSlave("cmdb_ci_endpoint_mysql_slave"),
		Mysqlclusterdatanode("cmdb_ci_db_mysql_clusterdatanode"),
		Mysqlclustermgmnode("cmdb_ci_db_mysql_clustermgmnode"),
		NasFileSystem("cmdb_ci_nas_file_system"),
		NetwareServer("cmdb_ci_netware_server"),
		Network("cmdb_ci_kvm_network"),
		NetworkEP("cmdb_ci_endpoint_network"),
		NetworkAdapter("cmdb_ci_network_adapter"),
		NetworkGear("cmdb_ci_netgear"),
		NetworkInfrastructureItem("dscy_net_base"),
		NetworkLoadBalancer("cmdb_ci_lb_network"),
		NetworkTraffic("cmdb_ci_net_traffic"),
		NextHopRoutingRule("dscy_route_next_hop"),
		NfsFileSystem("cmdb_ci_file_system_nfs"),
		Nntp("cmdb_ci_endpoint_nntp"),
		OracleAppTnsServiceEP("cmdb_ci_endpoint_oracle_tns"),
		OracleAppTnsService("cmdb_ci_appl_ora_tns"),
		OracleCatalog("cmdb_ci_db_ora_catalog"),
		OracleConcurrentServer("cmdb_ci_appl_ora_conc"),
		OracleDatabaseListener("cmdb_ci_db_ora_listener"),
		OracleDb("cmdb_ci_endpoint_oracle_db"),
		OracleDbSchemaInclusion("cmdb_ci_endpoint_oracle_db_schema"),
		OracleDiscovererEngine("cmdb_ci_appl_ora_disc"),
		OracleDiscovererUi("cmdb_ci_appl_ora_disc_ui"),
		OracleEsb("cmdb_ci_appl_ora_ebs"),
		OracleEsbConnection("cmdb_ci_endpoint_oracle_esb"),
		OracleEssbaseServer("cmdb_ci_app_server_ora_essbase"),
		OracleFormsEngine("cmdb_ci_appl_ora_forms"),
		OracleFormsUi("cmdb_ci_appl_ora_forms_ui"),
		OracleFulfillmentServer("cmdb_ci_appl_ora_fs"),
		OracleHttpServer("cmdb_ci_appl_ora_http"),
		OracleIas("cmdb_ci_app_server_ora_ias"),
		OracleIasModuleInclusion("cmdb_ci_endpoint_oracle_ias"),
		OracleIasWebModule("cmdb_ci_app_server_ora_ias_module"),
		OracleInstance("cmdb_ci_db_ora_instance"),
		OracleMetricClient("cmdb_ci_appl_ora_metric_client"),
		OracleMetricServer("cmdb_ci_appl_ora_metric_svr"),
		OracleNotificationServer("cmdb_ci_appl_ora_notif_svr"),
		OracleOacoreServer("cmdb_ci_appl_ora_oacore"),
		OracleOafmServer("cmdb_ci_appl_ora_oafm"),
		OracleProcessManager("cmdb_ci_appl_ora_pm"),
		OracleRacDb("cmdb_ci_endpoint_oracle_rac"),
		OracleReportServer("cmdb_ci_appl_ora_report"),
		OracleTnsListenerEngine("cmdb_ci_appl_ora_tnslsnr"),
		OracleWeblogicJmsQueue("cmdb_ci_appl_ora_jms_queue"),
		Os_xServer("cmdb_ci_osx_server"),
		Out_of_bandDevice("cmdb_ci_outofband_device"),
		Outlet("cmdb_ci_pdu_outlet"),
		Parallels("cmdb_ci_vm_parallels"),
		Patch("cmdb_ci_patches"),
		Pdu("cmdb_ci_pdu"),
		PendingApplication("cmdb_ci_appl_pending"),
		PeoplesoftApplicationServerEP("cmdb_ci_endpoint_peoplesoft"),
		PeoplesoftApplicationServer("cmdb_ci_appl_peoplesoft"),
		PolicyServer("cmdb_ci_directory_policy_server"),
		Pop3("cmdb_ci_endpoint_pop3"),
		PostgresqlDb("cmdb_ci_endpoint_postgresql"),
		PostgresqlInstance("cmdb_ci_db_postgresql_instance"),
		PowerEquipment("cmdb_ci_power_eq"),
		PowerGenerator("cmdb_ci_generator_power_eq"),
		PrintQueue("cmdb_ci_print_queue"),
		Printer("cmdb_ci_printer"),
		PuppetMaster("cmdb_ci_puppet_master"),
		Rack("cmdb_ci_rack"),
		RadwareLoadBalancer("cmdb_ci_lb_radware"),
		Raid("cmdb_ci_raid"),
		RaidMember("cmdb_ci_raid_member"),
		RemedyHsserver("cmdb_ci_app_server_remedy"),
		Rfc("cmdb_ci_endpoint_rfc"),
		RouterInterface("dscy_router_interface"),
		SanConnection("cmdb_ci_san_connection"),
		SanDisk("cmdb_ci_san_disk"),
		SanEndpoint("cmdb_ci_san_endpoint"),
		SanExport("cmdb_ci_san_export"),
		SanFabric("cmdb_ci_san_fabric"),
		SanZone("cmdb_ci_san_zone"),
		SanZoneAlias("cmdb_ci_san_zone_alias"),
		SanZoneAliasMember("cmdb_ci_san_zone_alias_member"),
		SanZoneMember("cmdb_ci_san_zone_member"),
		SanZoneSet("cmdb_ci_san_zone_set"),
		SapApplicationServerEP("cmdb_ci_endpoint_sap"),
		SapApplicationServer("cmdb_ci_appl_sap_server"),
		SapSystem("cmdb_ci_appl_sap_system"),
		Sendmail("cmdb_ci_appl_sendmail"),
		Server("cmdb_ci_server"),
		Sharepoint("cmdb_ci_appl_sharepoint"),
		SharepointConnection("cmdb_ci_endpoint_sharepoint_connection"),
		SharepointService("cmdb_ci_endpoint_sharepoint_service"),
		SimulationEndpoint("cmdb_ci_endpoint_sim_flow"),
		SiteMinder("cmdb_ci_directory_site_minder_server"),
		SmbFileSystem("cmdb_ci_file_system_smb"),
		Smtp("cmdb_ci_endpoint_smtp"),
		SncComponent("cmdb_ci_snc_component"),
		Software("cmdb_ci_spkg"),
		SolarisServer("cmdb_ci_solaris_server"),
		SolarisVirtualMachineInstance("cmdb_ci_solaris_instance"),
		SqlServerAnalysisServices("cmdb_ci_db_mssql_analysis"),
		SqlServerIntegrationServices("cmdb_ci_db_mssql_integration"),
		SqlServerIntegrationServicesJob("cmdb_ci_db_mssql_integration_job"),
		SqlServerReportingServices("cmdb_ci_db_mssql_reporting"),
		Ssas("cmdb_ci_endpoint_ssas"),
		Ssis("cmdb_ci_endpoint_ssis"),
		SsisFile("cmdb_ci_endpoint_ssis_file"),
		SsisJob("cmdb_ci_endpoint_ssis_job"),
		StorageAreaNetwork("cmdb_ci_san"),
		StorageController("cmdb_ci_storage_controller"),
		StorageDevice("cmdb_ci_storage_device"),
		StorageDisk("cmdb_ci_storage_disk"),
		StorageExport("cmdb_ci_storage_export"),
		StorageFcConnectivity("cmdb_ci_endpoint_storage_fc"),
		StorageFileShare("cmdb_ci_storage_fileshare"),
		StorageHba("cmdb_ci_storage_hba"),
		StoragePool("cmdb_ci_kvm_storage_pool"),
		StoragePoolMember("cmdb_ci_storage_pool_member"),
		StoragePort("cmdb_ci_storage_port"),
		StorageServer("cmdb_ci_storage_server"),
		StorageSwitch("cmdb_ci_storage_switch"),
		StorageVolume("cmdb_ci_storage_volume"),
		Subnet("cmdb_ci_subnet"),
		SunDirectoryProxyServer("cmdb_ci_sun_directory_proxy_server"),
		SunLdapServer("cmdb_ci_sun_ldap_directory_server"),
		SurgerProtectionEquipment("cmdb_ci_surge_power_eq"),
		SwitchForwardingRule("dscy_swtch_fwd_rule"),
		SwitchPartition("dscy_swtch_partition"),
		Switchport("dscy_switchport"),
		Sybase("cmdb_ci_endpoint_sybase"),
		SybaseCatalog("cmdb_ci_db_syb_catalog"),
		SybaseInstance("cmdb_ci_db_syb_instance"),
		Tcp("cmdb_ci_endpoint_tcp"),
		TibcoBw("cmdb_ci_endpoint_tibco_bw"),
		TibcoBwProcess("cmdb_ci_endpoint_tibco_bw_process"),
		TibcoEnterpriseMessageService("cmdb_ci_appl_tibco_message"),
		TibcoFileListener("cmdb_ci_endpoint_tibco_file"),
		TibcoHawkEP("cmdb_ci_endpoint_tibco_hawk"),
		TibcoHawk("cmdb_ci_appl_tibco_hawk"),
		Tomcat("cmdb_ci_app_server_tomcat"),
		TomcatConnector("cmdb_ci_tomcat_connector"),
		TomcatWar("cmdb_ci_app_server_tomcat_war"),
		TomcatWarInclusion("cmdb_ci_endpoint_tomcat_war"),
		Tower("cmdb_ci_tower_tower_eq"),
		TowerBeacon("cmdb_ci_beacon_tower_eq"),
		TowerEquipment("cmdb_ci_tower_eq"),
		TowerLightController("cmdb_ci_twr_light_cnt_tower_eq"),
		TowerLights("cmdb_ci_tower_light_tower_eq"),
		UninterruptiblePowerSupply("cmdb_ci_ups_power_eq"),
		UnixDaemon("cmdb_ci_unix_daemon"),
		UnixServer("cmdb_ci_unix_server"),
		Ups("cmdb_ci_ups"),
		UpsAlarm("cmdb_ci_ups_alarm"),
		UpsBypass("cmdb_ci_ups_bypass"),
		UpsInput("cmdb_ci_ups_input"),
		UpsOutput("cmdb_ci_ups_output"),
		VendavoApplicationServer("cmdb_ci_app_server_vendavo"),
		VignetteContentManagementServer("cmdb_ci_appl_vignette_content_server"),
		VignetteSearchStarter("cmdb_ci_appl_vignette_search"),
		VignetteServer("cmdb_ci_appl_vignette_server"),
		VirtualMachineHypervisor("cmdb_ci_vm"),
		VirtualMachineInstance("cmdb_ci_vm_instance"),
		VirtualMachineObject("cmdb_ci_vm_object"),
		VirtualMachineTemplate("cmdb_ci_vm_template"),
		VirtualPrivateCloud("cmdb_ci_vpc"),
		VirtualPrivateNetwork("cmdb_ci_vpn"),
		VirtualizationServer("cmdb_ci_virtualization_server"),
		VirtualmachineToEsxStorage("cmdb_ci_endpoint_vm_esx"),
		Vmware("cmdb_ci_vm_vmware"),
		VmwareVcenterCluster("cmdb_ci_vcenter_cluster"),
		VmwareVcenterDatacenter("cmdb_ci_vcenter_datacenter"),
		VmwareVcenterDatastore("cmdb_ci_vcenter_datastore"),
		VmwareVcenterFolder("cmdb_ci_vcenter_folder"),
		VmwareVcenterInstance("cmdb_ci_vcenter"),
		VmwareVcenterNetwork("cmdb_ci_vcenter_network"),
		VmwareVcenterObject("cmdb_ci_vcenter_object"),
		VmwareVcenterServerObject("cmdb_ci_vcenter_server_obj"),
		VmwareVirtualMachineInstance("cmdb_ci_vmware_instance"),
		VmwareVirtualMachineTemplate("cmdb_ci_vmware_template"),
		WbemService("cmdb_ci_wbem_service"),
		WebApplication("cmdb_ci_web_application"),
		WebServer("cmdb_ci_web_server"),
		WebService("cmdb_ci_web_service"),
		WebSite("cmdb_ci_web_site"),
		WeblogicJmsServer("cmdb_ci_appl_weblogic_jms"),
		WeblogicModule("cmdb_ci_endpoint_weblogic_module"),
		Weblogicmodule("cmdb_ci_app_server_weblogic_module"),
		Webseal("cmdb_ci_app_server_webseal"),
		WebsphereCell("cmdb_ci_websphere_cell"),
		WebsphereEar("cmdb_ci_app_server_websphere_ear"),
		WebsphereOdrLb("cmdb_ci_app_server_websphere_odr"),
		WebspherePortal("cmdb_ci_appl_sharepoint_service"),
		WindowsCluster("cmdb_ci_win_cluster"),
		WindowsClusterNode("cmdb_ci_win_cluster_node"),
		WindowsClusterResource("cmdb_ci_win_cluster_resource"),
		WindowsDomainController("cmdb_ci_win_domain_controller"),
		WindowsServer("cmdb_ci_win_server"),
		WindowsService("cmdb_ci_windows_service"),
		Wire("dscy_net_wire"),
		WmbDependency("cmdb_ci_endpoint_wmb_dependency"),
		WmbFlowEP("cmdb_ci_endpoint_wmb_flow"),
		WmbFlow("cmdb_ci_appl_wmb"),
		XenappOrPresentationServer("cmdb_ci_endpoint_xenapp"),
		XenappOrPresentationServerComponents("cmdb_ci_endpoint_xenapp_components"),
		Zones("cmdb_ci_vm_zones");

		/**
		 * Stored table name. This enum has no fromValue, so turning a class name read from
		 * sys_class_name back into a constant means scanning values() and comparing getValue, as
		 * InstallStatusEnum.fromValue does.
		 */
		private String value;

		SysClassNameEnum(String v) {
			value = v;
		}

		public String getValue() {
			return this.value;
		}
		
		/**
		 * Every value here is a table name made of letters and underscores, so parsing fails for
		 * each constant and this returns null.
		 */
		public Integer getIntValue() {
			try {
				return new Integer(this.value);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		/**
		 * Returns the table name, so LinuxServer prints as "cmdb_ci_linux_server".
		 */
		public String toString() {
			return this.getValue();
		}
	}

	// operational_status
	public enum OperationalStatusEnum {

		/**
		 * Declared in numeric order, so ordinal() is one less than the stored number: Operational
		 * has ordinal 0 and value "1", and DrStandby has ordinal 3 and value "4". That holds only
		 * while this declaration order is kept.
		 */
		Operational("1"),
		Non_operational("2"),
		RepairInProgress("3"),
		DrStandby("4");

		private String value;

		OperationalStatusEnum(String v) {
			value = v;
		}

		public String getValue() {
			return this.value;
		}
		
		/**
		 * Parses without a catch; each of the four values is plain digits, so the result is always
		 * 1, 2, 3 or 4.
		 */
		public Integer getIntValue() {
			return new Integer(this.value);
		}

		public String toString() {
			return this.getValue();
		}

	}

	// justification
	public enum JustificationEnum {
		/**
		 * Stored values are sentence-case phrases with spaces, e.g. NewEmployeeHire stores "New
		 * employee hire"; as in the other enums without fromValue, nothing here maps that text
		 * back to a constant.
		 */
		NewEmployeeHire("New employee hire"),
		ReplaceInRepair("Replace in repair"),
		ReplaceStolen("Replace stolen"),
		Replacement("Replacement"),
		StockReplenishment("Stock replenishment"),
		Swap("Swap"),
		Testing("Testing"),
		Upgrade("Upgrade");
		private String value;

		JustificationEnum(String v) {
			value = v;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Each phrase is text, so parsing throws NumberFormatException for every constant and the
		 * method returns null.
		 */
		public Integer getIntValue() {
			try {
				return new Integer(this.value);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		/**
		 * Returns the phrase, so Swap prints as "Swap" while ReplaceInRepair prints as "Replace in
		 * repair".
		 */
		public String toString() {
			return this.getValue();
		}
	}
	
}
