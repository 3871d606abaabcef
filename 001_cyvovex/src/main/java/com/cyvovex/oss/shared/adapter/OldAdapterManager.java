package com.cyvovex.oss.shared.adapter;

/**
 * Base of the adapter managers that keep loaded adapters in an AdapterDataStore: the data store
 * must be set before adapters are added. Subclasses decide what a deployment announced by another
 * server means for them (see AdapterDeployListener).
 */
public abstract class OldAdapterManager {

    private final AdapterLoader myLoader;
    private AdapterDataStore myDataStore;
    private String myName;

    /**
     * @param loader turns adapter packages into Adapters for this manager
     */
    protected OldAdapterManager(AdapterLoader loader) {
        myLoader = loader;
    }

    protected AdapterLoader getAdapterLoader() {
        return myLoader;
    }

    public void setDataStore(AdapterDataStore dataStore) {
        myDataStore = dataStore;
    }

    public AdapterDataStore getDataStore() {
        return myDataStore;
    }

    /**
     * The name of the server this manager runs in; deploy messages that this server sent itself
     * carry it.
     */
    public void setName(String name) {
        myName = name;
    }

    public String getName() {
        return myName;
    }

    /**
     * Stores the adapter, replacing one of the same name.
     */
    public void addAdapter(Adapter adapter) throws AdapterException {
        getDataStore().storeAdapter(adapter);
    }

    /**
     * Removes the named adapter.
     * @throws AdapterException when the data store has no such adapter or cannot delete it
     */
    public void undeploy(String adapterName) throws AdapterException {
        getDataStore().deleteAdapter(adapterName);
    }

    /**
     * Called when another server announces that it deployed the named adapter.
     */
    protected abstract void remoteAdapterDeployed(String adapterName);
}
