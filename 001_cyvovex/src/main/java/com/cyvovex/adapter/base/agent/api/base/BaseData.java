package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.commandmanager.adaptermanaged.AdapterManagedSessionCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.filetransfer.FileTransferCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.http.GenericHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.http.JSONHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.netconf.NetConfCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.snmp.SNMPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.xml.XMLCommandManager;
import com.cyvovex.adapter.api.agent.filetransfer.ManagedFileTransferInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestarguments.sessionmanagement.AuthenticationArguments;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.api.type.FileTransferProtocol;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.Map;

/**
 * Holds the request, response and adapter of the current call. Every accessor delegates to them,
 * so most calls made before setData() or copyData() throw NullPointerException.
 */
public abstract class BaseData {
    
    /** The Adapter object  */
    private AdapterInterface adapter;

     /** The AdapterRequestInterface object */
    private AdapterRequestInterface<? extends RequestArguments> mainAdapterRequest;

    /** The AdapterResponseInterface object */
    private AdapterResponseInterface<? extends ResponseData> mainAdapterResponse;

    
    /** Constructor */
    public BaseData(){
    }
    
    /** Copy constructor
     * 
     * @param source
     */
    public BaseData(BaseData source){
        // Shares the source's references rather than cloning them, so both objects write to the
        // same response.
        copyData( source);
    }

    /**
     * 
     * Method for setting adapter request and response.
     * 
     * @param request
     * @param response
     * @param adapter
     */
    protected void setData(AdapterRequestInterface<? extends RequestArguments> request,
                        AdapterResponseInterface<? extends ResponseData> response, 
                        AdapterInterface adapter){
        // Called by AgentBaseStrategy.execute() before handleRequest; it replaces whatever the
        // previous request left here.
        mainAdapterRequest = request;
        mainAdapterResponse = response;
        this.adapter = adapter;
   }

    /**
     * 
     * Copies the necessary data to this object from another BaseData subclass object source.
     * 
     * @param source
     */
    public void copyData(BaseData source){
        // Shallow copy, so helper objects built from a strategy act on the same request and write
        // into the same response.
        mainAdapterRequest = source.mainAdapterRequest;
        mainAdapterResponse = source.mainAdapterResponse;
        adapter = source.adapter;
    }
    
    /**
     * @return the unique network element identifier for this NE managed by this adapter
     */
    public String getNeIdentifier(){
        // The NE identifier is the request destination, and the trace helpers prefix every line
        // with it.
        return mainAdapterRequest.getDestination();
    }
    
    /**
     * @return the request name
     */
    public String getRequestName(){
        return mainAdapterRequest.getRequestName();
    }

    public String getRequestInterfaceName(){
        return mainAdapterRequest.getInterfaceName();
    }
    
    /**
     * @return                  The adapter object
     */
    public AdapterInterface getAdapterInterface(){
        // Set by setData() or copyData(); null before either runs.
        return adapter;
    }

    /**
     * Gets the gateway IP address for the adapter request.
     * 
     * @return                  A map representing the IP address for each IP from the adapter request.
     */
    public Map getGatewayIPAddress(){
        return mainAdapterRequest.getGatewayIPAddress();
    }
    
    /**
     * 
     * Gets the gateway IP address for the protocol with the given interface name from the adapter request.
     * 
     * @param interfaceName     The interface name 
     * @return                  A map representing the IP address for the given interface name
     */
    public Map<String, String> getGatewayIPAddress(String interfaceName){
        // Returns whatever the request maps for this interface name; no check happens here.
        return mainAdapterRequest.getGatewayIPAddress(interfaceName);
    }
    
    /**
     * Gets the IP address for the adapter request.
     * 
     * @return                  A map representing the IP  addresses from the adapter request.
     */
    public Map getIPAddress(){
        return mainAdapterRequest.getIPAddress();
    }

    /**
     * 
     * Gets the IP address for the protocol with the given interface name from the adapter request.
     * 
     * @param interfaceName     The interface name 
     * @return                  A map representing the IP address for the given interface name.
     */
    public Map getIPAddress(String interfaceName){
        return mainAdapterRequest.getIPAddress(interfaceName);
    }

    /**
     * Get the management protocol from the adapter request.
     * 
     * @return                   The management protocol 
     */
    public ManagementProtocol getManagementProtocol(){
        return mainAdapterRequest.getManagementProtocol();
    }

    /**
     * Get the connection protocol the adapter request.
     * 
     * @return                 The connection protocol
     */
    public ConnectionProtocol getConnectionProtocol(){
        return mainAdapterRequest.getConnectionProtocol();
    }
    
    /**
     * This method get a command manager to use for communication with a TL1 network element.
     *
     * @return a TL1 command manager. 
     */
    public TL1CommandManager getTL1CommandManager(){
        // Overloads without an interface name use the request's protocol-specific getter. Those
        // with a name use the generic getCommandManager with a class token. The current response
        // is passed in both cases.
        return mainAdapterRequest.getTL1CommandManager(mainAdapterResponse);
    }
  
    /**
     * This method get a command manager to use for communication with a TL1 network element with the specified interface name.
     *
     * @return a TL1 command manager. 
     */
    public TL1CommandManager getTL1CommandManager(String interfaceName){
        return mainAdapterRequest.getCommandManager(TL1CommandManager.class, mainAdapterResponse, interfaceName);
    }

    /**
     * This method get a command manager to use for communication with a SOAP network element.
     *
     * @return a SOAP command manager. 
     */
    public SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(){
        return mainAdapterRequest.getSOAPOverHTTPCommandManager(mainAdapterResponse);
    }

   /**
     * This method get a command manager to use for communication with a SOAP network element with the specified interface name.
     *
     * @return a SOAP command manager. 
     */
    public SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(String interfaceName){
        return mainAdapterRequest.getCommandManager(SOAPOverHTTPCommandManager.class, mainAdapterResponse, interfaceName);
    }

    /**
     * This method get a command manager to use for communication with a JSON HTTP network element.
     *
     * @return a JSONHTTPCommandManager. 
     */
    public JSONHTTPCommandManager getJSONHTTPCommandManager(){
        return mainAdapterRequest.getJSONHTTPCommandManager(mainAdapterResponse);
    }

   /**
     * This method get a command manager to use for communication with a JSON HTTP network element with the specified interface name.
     *
     * @return a JSONHTTPCommandManager. 
     */
    public JSONHTTPCommandManager getJSONHTTPCommandManager(String interfaceName){
        return mainAdapterRequest.getCommandManager(JSONHTTPCommandManager.class, mainAdapterResponse, interfaceName);
    }

    /**
     * This method get a command manager to use for communication with a Generic HTTP network element.
     *
     * @return a GenericHTTPCommandManager. 
     */
    public GenericHTTPCommandManager getGenericHTTPCommandManager(String interfaceName){
        // The GenericHTTP, file transfer and adapter-managed session managers exist only in the
        // interface-name form.
        return mainAdapterRequest.getCommandManager(GenericHTTPCommandManager.class, mainAdapterResponse, interfaceName);
    }

    /**
     * This method get the command manager used to communicate with the SNMP network element. 
     *
     * @return the SNMP command manager.
     */
    public SNMPCommandManager getSNMPCommandManager() {
        return mainAdapterRequest.getSNMPCommandManager(mainAdapterResponse);
    }
     
    /**
     * This method get the command manager used to communicate with the SNMP network element. 
     *
     * @return the SNMP command manager.
     */
    public SNMPCommandManager getSNMPCommandManager(String interfaceName) {
        return mainAdapterRequest.getCommandManager(SNMPCommandManager.class, mainAdapterResponse, interfaceName);
    }
     
    /**
     * This method gets the command manager used to communicate with the Command Line Interface network element.
     * 
     * @return the CLI command manager.
     */
    public CLICommandManager getCLICommandManager() {
    	return mainAdapterRequest.getCLICommandManager(mainAdapterResponse);
    }
     
    /**
     * This method gets the command manager used to communicate with the Command Line Interface network element with specified interface name.
     * 
     * @return the CLI command manager.
     */
    public CLICommandManager getCLICommandManager(String interfaceName) {
    	return mainAdapterRequest.getCommandManager(CLICommandManager.class, mainAdapterResponse, interfaceName);
    }

    /**
     * 
     * This method gets the XML command manager.
     * 
     * @return the XML command manager
     */
    public XMLCommandManager getXMLCommandManager() {
    	return mainAdapterRequest.getXMLCommandManager(mainAdapterResponse);
    }

    /**
    * This method get a command manager to use for file transfer with a network element.
    *
    * @return a FileTransfer command manager. 
    */
   public FileTransferCommandManager getFileTransferCommandManager(String interfaceName){
       return mainAdapterRequest.getCommandManager(FileTransferCommandManager.class, mainAdapterResponse, interfaceName);
   }

    /**
     * This method gets the Adapter Managed Session command manager.
     *
     * @param interfaceName                                     the interface name
     *
     * @return  the Adapter Managed Session command manager
     */
    public AdapterManagedSessionCommandManager getAdapterManagedSessionCommandManager(String interfaceName) {
        return mainAdapterRequest.getCommandManager(AdapterManagedSessionCommandManager.class, mainAdapterResponse, interfaceName);
    }

    /**
     * 
     * This method gets the NetConf command manager.
     * 
     * @return the NetConf command manager
     */
    public NetConfCommandManager getNetConfCommandManager() {
        return mainAdapterRequest.getNetConfCommandManager(mainAdapterResponse);
    }
    
    /**
     * This method gets the NetConf command manager.
     *
     * @return the NetConf command manager
     */
    public NetConfCommandManager getNetConfCommandManager(String interfaceName) {
        return mainAdapterRequest.getCommandManager(NetConfCommandManager.class, mainAdapterResponse, interfaceName);
    }
    
    
    /**
     * This method returns an FTP file transfer client.
     *
     * @param hostname The hostname or ip address.
     * @param portNumber The port number.
     * @param userid The user id of the client credentials.
     * @param password The password of the client credentials (if applicable).
     * @return FileTransferClientInterface object.
     * @throws Exception generic exception if the client cannot be created.
     */
    public FileTransferClientInterface getFileTransferClient(
        String hostname, int portNumber, String userid, String password) throws Exception {
        // Requests an FTP client from the service locator
        FileTransferClientInterface ftpClient =  AgentServiceLocator.onlyInstance().getFileTransferClient(FileTransferProtocol.FTP,
                hostname, portNumber, userid, password);
        // A null client is turned into an exception, so callers never receive null from this
        // method.
        if (ftpClient == null) {
          throw new Exception("Unable to get the ftpClient.");
        }
        return ftpClient;
    }
    
    /**
     * This method returns a managed file transfer client.
     * 
     * @return  the managed file transfer client or null if unable to retrieve.
     */
    public ManagedFileTransferInterface getManagedFileTransferClient() {
        // Unlike getFileTransferClient(), this does not throw: any exception becomes null, so
        // callers must check the result.
        try{
            return mainAdapterRequest.getManagedFileTransferClient();
        }
        catch (Exception ex){
            return null;
        }
        
    }

    /**
     * This method gets the authentication arguments for the given interface name
     * 
     * @param neInterfaceName the interface name 
     * @return   the authentication arguments
     * 
     * @throws IllegalArgumentException if the interface name is invalid or has no authentication 
     */
    public AuthenticationArguments getAuthenticationArguments(String neInterfaceName) throws IllegalArgumentException{
        return mainAdapterRequest.getAuthenticationArguments(neInterfaceName);
    }
  
    
   /** 
     * When the adapter is reporting on commands it sends to the NE, it will
     * report this using this method instead of the traceInfo or traceError methods.
     * 
     * @param command               The command executed
     * @param success               Whether the command was executed successfully or not
     * @param response              The response
     */
    public void addCommandLog(String command, Boolean success, String response){
        // Casts to the concrete AdapterResponse, so a response of another AdapterResponseInterface
        // implementation throws ClassCastException here.
        AdapterResponse adapterResponse = (AdapterResponse) mainAdapterResponse;
        adapterResponse.addCommandLog(command, success, response);
    }
   
    /**
     * This method logs the error in the correct format for the request log in the response data.  
     */
    protected void logError(RequestError error, String message){
        // Always logged as a failure under the current request name.
        mainAdapterResponse.addLog(mainAdapterRequest.getRequestName(), Boolean.FALSE, error, message);
    }
    
    
    /**
     * This method traces the output at the error level.  
     */
    public void traceError(Class theClass, String info){      
    	// Every trace line gets the same prefix. For example, NE "ne1" and request "Neighbour_REQ"
    	// give "NE ne1, Neighbour_REQ: text".
    	String traceInfo = "NE " + getNeIdentifier() + ", " + getRequestName() + ": " + info;
        Trace.error(theClass, traceInfo);         
    }
    
    /**
     * This method traces the output at the error level.  
     */
    public void traceError(Class theClass, String info, Throwable e){
    	// The stack trace is appended to the message text rather than handed to Trace as a
    	// throwable.
    	String traceInfo  = "NE " + getNeIdentifier() + ", " + getRequestName() + ": " + info + printStackTrace(e);
        Trace.error(theClass, traceInfo);
    }
    
    /**
     * This method traces the output at the debug level.  
     */
    public void traceDebug(Class theClass, String info){      
    	String traceInfo = "NE " + getNeIdentifier() + ", " + getRequestName() + ": " + info;
        Trace.debug(theClass, traceInfo);               
    }
    
    /**
     * This method traces the output at the info level.  
     */
    public void traceInfo(Class theClass, String info){      
    	String traceInfo = "NE " + getNeIdentifier() + ", " + getRequestName() + ": " + info;
        Trace.info(theClass, traceInfo);               
    }
    
    /**
     * This method traces warnings, using the info level.  
     */
    public void traceWarn(Class theClass, String info){
    	String traceInfo = "NE " + getNeIdentifier() + ", " + getRequestName() + ": " + info;
        // Warnings are written at info level, so only their text tells them apart from info lines.
        Trace.info(theClass, traceInfo);
    }
    
    protected String printStackTrace(Throwable e){
        // The output is a newline, "Stack Trace:" and the throwable's toString(), then one line
        // per frame; chained causes are not printed.
        String output = "\nStack Trace:" + e.toString();
        StackTraceElement[] stackElementArray = e.getStackTrace();
        for(StackTraceElement element : stackElementArray){
            output += "\n" + element.toString(); 
        }
        return output;
    }
}
