/*
 * Fixed categories, each tied to an identifier string that categoryOf compares against a CI type's
 * category field.
 */
package com.draritra.sw.kb;

public enum CategoryEnum {
	
	INTERNAL( "4591361B-4030-4982-A627-13699089D91A"  )
	,APP_DOMAIN ("594864E2-02B3-40E1-A805-F5500A45D600" )
	,STORAGE_DOMAIN ("E05AEBEF-62D3-4BF5-8DA7-04E577DDE2FE" )
	,STORAGE_ARRAY("1865B0B7-0C2E-44E4-AEB2-E3F0FE82B774" )
	,NETWORK_DOMAIN ("EDF66D83-C94C-451C-939F-79225A74351D" )
	,WEB_SERVER ( "A924D6A3-DF4C-4BB1-98EC-9513BB9C0145" )
	,APP_SERVER ( "80151183-9FAE-4276-9333-A3FE26905E15" )
	,DB_SERVER ( "FF5E3F76-ECCC-4874-8AB3-706CAA6ED434" )
	,LOAD_BALANCER ( "A924D6D3-DF4C-4BB1-98EC-9513BB9C0145" )
	,VIRTUALIZATION ( "DBCFF74E-9BED-4E9D-9496-518785ADE6A4" )
	,OTHER ( "AD63483D-AAAA-43DF-861B-DC5A651A2484" )
	
	;
	private String id;
	
	CategoryEnum (String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	/**
	 * Calls equals on this constant's id, so a null category on the CI type yields false; a null
	 * ciType throws NullPointerException.
	 */
	public boolean categoryOf(CIType ciType) {
		return this.getId().equals(ciType.getCategory());
	}
}
