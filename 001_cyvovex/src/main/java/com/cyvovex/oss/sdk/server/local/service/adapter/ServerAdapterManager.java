/*
 * Keeps one shared adapter manager backed by an in-memory store. The constructor preloads a fixed
 * list of adapter archives from the working directory. Adapters can then be fetched by name from
 * the store, or by managed-element key from a separate map that registerAdapter fills. Loading
 * failures are only logged, so construction goes on when an archive is missing or broken.
 */
package com.cyvovex.oss.sdk.server.local.service.adapter;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.adapter.MemoryAdapterDataStore;
import com.cyvovex.oss.shared.adapter.OldAdapterManager;
import com.cyvovex.oss.shared.util.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public final class ServerAdapterManager extends OldAdapterManager
{
  protected static ServerAdapterManager me;

  /**
   * Loaded first of the initial archives; the entries are read in array order.
   */
  private static String AGENT_FILENAME = "cyvovex-agent-v4.nak";
  
  private static String[] init_adapter_filenames = 
  {
	ServerAdapterManager.AGENT_FILENAME, 
	"defaultFTP-defaultFTP-defaultFTP.nak", 
	"defaultFTPS-defaultFTPS-defaultFTPS.nak"
  };
  
  /**
   * Maps a managed-element key to its adapter. It is separate from the data store, so
   * getAdapterByNEPK only finds adapters added through registerAdapter.
   */
  HashMap adapterStorage = new HashMap();

  protected String agentAdapterName;
  
  private ServerAdapterManager()
  {
    super(AdapterLoader.onlyInstance());
    setDataStore(new MemoryAdapterDataStore());
    
    /*
     * Load locally stored adapter archives
     */
    for (int i=0; i<init_adapter_filenames.length; i++)
    {
      loadInitialAdapter(init_adapter_filenames[i]);
    }
  }

  /**
   * This method is responsible for creating one (and only one)
   * instance of this class.
   */
  public static ServerAdapterManager onlyInstance()
  {
    if (null == me)
    {
      // Creating the singleton loads every initial archive from disk, so the first call can be
      // slow and logs an error for each file that cannot be loaded.
      me = new ServerAdapterManager();
    }
    return (me);
  }
  
  public void addAdapter(Adapter adapter) throws AdapterException
  {
    super.addAdapter(adapter);
  }
  
  public void		registerAdapter(Adapter adapter, ManagedElementPK elementPK)
  {
    // A null key is ignored, and the adapter is then neither mapped nor added to the store.
    if (elementPK != null)
    {
      // The mapping is stored before addAdapter runs, so if adding fails the element key still
      // resolves to this adapter.
      adapterStorage.put(elementPK, adapter);
      try {
		addAdapter(adapter);
	} catch (AdapterException e) {
        Trace.error(getClass(), "Could not load adapter (init): " + adapter.getName(), e);
	}      	
    }
  }

  public Adapter	getAdapterByNEPK(ManagedElementPK elementPK) throws AdapterException
  {
    Adapter retObj = null;
    if (elementPK != null)
    {
      // Returns null both for a null key and for a key that was never registered.
      retObj = (Adapter)adapterStorage.get(elementPK);
    }
    return(retObj);
  }

  /**
   * Read the specified adapter file into a byte array.
   * @param filename The name of the file containing the adapter data.
   * @param dir The directory containing the file.
   */
  protected byte[] readAdapter(String filename, String dir)
  throws FileNotFoundException, IOException
  {
		    File adapterFile = new File(dir, filename);
		    // The buffer is sized from the file length, and the loop below reads until that many
		    // bytes have been consumed.
		    int size = (int)adapterFile.length();
		    byte[] adapterArray = new byte[size];
		    FileInputStream fileIS = new FileInputStream(adapterFile);

		    try
		    {
		      // Each read continues at offset length minus remaining. For example, a 100-byte file
		      // whose first read returns 60 leaves size at 40, and the next read fills bytes 60 to
		      // 99.
		      while (0 != size)
		      {
		        /*
		         * Read the array contents
		         */
		        size -= fileIS.read(adapterArray, adapterArray.length - size, size);
		      }
		    }
		    finally
		    {
		        // Closing happens in finally so the stream is released even if a read throws; a
		        // failure to close is ignored.
		        try
		        {
		          fileIS.close();
		        }
		        catch (IOException ex)
		        {
		          // NOP
		        }
		    }
		    return(adapterArray);
  }
  
  /**
   * Deliberately does nothing when a remote adapter is deployed.
   */
  @Override
  protected void remoteAdapterDeployed(String mfrAdapterName) {}

  protected void loadInitialAdapter(String aFilename)
  {
    File anAdapterFile = new File(".",aFilename);
    
	// A missing or unreadable file is logged and skipped instead of thrown, so the other initial
	// archives still load.
	if (!anAdapterFile.exists() || !anAdapterFile.canRead())
	{
		Trace.error(getClass(), "Could not load adapter (init): " + aFilename);
	}
	else
	{
		try
		{
			byte[] adapterArray = readAdapter(aFilename, ".");
			/*
			* Load the adapter
			*/
			Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(adapterArray);
			// Any failure in reading, parsing or adding is caught below and logged with the file
			// name.
			addAdapter(adapter);
		}
		catch (Exception ex) 
		{
			Trace.error(getClass(), "Could not load adapter (init): " + aFilename, ex);
		}
	}
  }
  
  public Adapter	getAdapter(String adapterName) throws AdapterException
  {
		// Name lookups go to the data store, not to the element-key map.
		return (getDataStore().getAdapter(adapterName));
  }
}
