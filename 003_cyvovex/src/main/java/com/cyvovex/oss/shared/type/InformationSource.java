/*
 * Records where a piece of information came from (undetermined, network or client) as shared
 * instances with ids 1–3.
 */
package com.cyvovex.oss.shared.type;

public class InformationSource  extends EnumSet {

	private static final long serialVersionUID = 1L;


	public static final int UNDETERMINED_ID          = 1;
    /**
     * FarEndPKSource also has Network and Client labels but gives them ids 1 and 3, so match the
     * two types by constant, not by id.
     */
    public static final int NETWORK_ID     		= 2;
    public static final int CLIENT_ID     		= 3;
	
    public static final InformationSource UNDETERMINED        = new InformationSource(UNDETERMINED_ID, "Undetermined");
    public static final InformationSource NETWORK        	 = new InformationSource(NETWORK_ID, "Network");
    public static final InformationSource CLIENT        	 = new InformationSource(CLIENT_ID, "Client");
    
    protected InformationSource(int id, String value) {
    	super(id, value);
    }
   
}
