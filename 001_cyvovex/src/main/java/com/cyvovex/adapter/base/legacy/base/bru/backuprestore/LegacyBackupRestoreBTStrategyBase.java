package com.cyvovex.adapter.base.legacy.base.bru.backuprestore;

import com.cyvovex.adapter.base.legacy.base.bru.BruBTStategyBase;
import com.cyvovex.adapter.base.legacy.base.bru.BruException;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.Date;
import java.util.List;

/**
 * The class to do some base class validation for FTP Backup/Restore operations.
 *
 */
public abstract class LegacyBackupRestoreBTStrategyBase extends BruBTStategyBase {

    /**
     * Defaults to true until validateIncomingRequest reads the request name, so any path that has
     * not set it is treated as a backup.
     */
    private Boolean isBackup = new Boolean(true);
    private String fileServerDirectory = null;
    private String fileName = null;
    
    /**
     * No-arg costructor that sets isBackup to true, fileServerDirectory and fileName to null.
     */
    public LegacyBackupRestoreBTStrategyBase() {
    }

    @Override
    public final String getLogPrefix() {
        return "Backup/Restore";
    }
    
    /**
     * Because doSubclassExecute is marked as final no classes that inherit from this class can alter the flow
     * of control of the logic in this method. It becomes a template method for the class. Subclasses must override
     * the performBackup and performRestore methods and are free to override the doVerifyOfFileAfterBackup and
     * doMonitorForNERestartAfterRestore methods. isBackup will indicate is the backup or restore should be done.
     *
     * 1) data member setup and validation
     * 2) Now let the subclass do its work by calling performBackup or performRestore
     * 3) Some subclasses will wish to verify the created backup file after a backup and invoke the 
     *    doVerifyOfFileAfterBackup method. Some subclasses may wish to monitor the NE for a restart nafter a restore
     *    has completed and invoke the doMonitorForNERestartAfterRestore method. 
     *
     * @throws BruException an exception thrown during processing
     */
    @Override
    protected final void doSubclassExecute() throws BruException {
    
        /*
         * set some common values for this class and do some validation i.e. does the directory exist on the file
         * server and if it does exist, is it an empty directory? do we have a file name for a restore?
         * if any of these cannot be done throw a BruException.
         */
        
        setClassGlobalValues();
                
    	// Checks run in this order: the directory exists, a backup needs an empty directory, and a
    	// file name is present. Any failure stops before the subclass is called.
    	if (!directoryExistsOnFileServer(fileServerDirectory)) {
    		throw new BruException("Directory provided by user does not exist on the fileserver.");
    	}
    	if (isBackup()) {
    		// on a backup always use an empty directory
        	if (!getFileNamesOnFileServer(fileServerDirectory).isEmpty()) {
        		throw new BruException("An empty directory must always be used. The provided directory is not empty.: " + fileServerDirectory);        		
        	}
    	}
    	if (fileName == null) {
    		throw new BruException("Can not backup/restore database because the file does not exist.");
    	}

        traceInfo("All base class validation has passed. Now ask the subclass to do the work.");
        
        // The choice between performBackup and performRestore depends only on isBackup. Subclasses
        // cannot change this order because the method is final.
        if (isBackup()) {
        	performBackup();
        } else {
        	performRestore();
        }

        traceInfo("The requested operation has completed. Do final validation");

    	/* 
    	 * do some final validation of the requested operation which may include monitoring the
    	 * NE for a restart to detect a problem or verifying the backup file created on the
    	 * file server.
    	 */
        if (isBackup() && doVerifyOfFileAfterBackup()) {
        	// Post-checks run only after the subclass method returns without throwing.
        	verifyFilesInDirectoryNotEmpty(fileServerDirectory, true);
        } else if (!isBackup() && doMonitorForNERestartAfterRestore()) {
        	// monitor the NE. If it restarts, then mark the response as failed
            monitorForNERestart();
        }
    }

    /**
     * The implementation of how to do an NE specific backup.
     * 
     * @throws BruException a problem occured.
     */
    protected abstract void performBackup() throws BruException;

    /**
     * The implementation of how to do an NE specific restore.
     * 
     * @throws BruException a problem occured.
     */
    protected abstract void performRestore() throws BruException;                                 
    
    /**
     * Verifies the incoming arguments to ensure they are those required by the backup/restore request.
     * Will detect a class cast exception if any value cannot be cast. If all is ok, will extract the fileserver and
     * directory argument values.
     * 
     * @throws BruException if the arguments do not contain the correct values for a backup/restore request
     */
    @Override
    protected final void validateIncomingRequest() throws BruException {

        String errorMsgPrefix = "Validation of the incoming arguments has failed. ";
        
        String reqName = getRequestName();
        
        // Request names are matched ignoring case. Any other request is rejected before the
        // arguments are read.
        if (!"BackupRequest".equalsIgnoreCase(reqName) &&
        	!"RestoreRequest".equalsIgnoreCase(reqName)) {
        	// this backup/restore strategy was designed for backup or restore only
            throw new BruException(errorMsgPrefix+this.getClass().toString()+" does not serve "+reqName);
        }
        
        // This is the only place isBackup changes, and setClassGlobalValues relies on the value
        // set here.
        isBackup = ("BackupRequest".equalsIgnoreCase(reqName))?new Boolean(true):new Boolean(false);
        
        ManagedElementPK fsPK = null;
        String destinationDirectory = null;
        
        try {
            fsPK = (ManagedElementPK)getValueFromRequestArguments("destinationNePK");
            // The sourceNePK fallback applies only to a restore. A backup without destinationNePK
            // fails at the null check below.
            if (fsPK == null && !isBackup) {
                // contrary to the spec, many nortel messages use sourceNePk for the destinationNePK and for TL1 
                // hcrestoredb / hcrestindab, it didn't seem to matter what was put in it. Try this for restore
                // and if not added don't worry about verification
                fsPK = (ManagedElementPK)getValueFromRequestArguments("sourceNePK");
                traceInfo("destinationNePK was null. Try sourceNePK: "+fsPK);
            }

            destinationDirectory = (String)getValueFromRequestArguments("directory");
        }   
        catch (ClassCastException e) {
            // A wrong type for either argument is reported as a BruException, with the cast
            // failure as the cause.
            throw new BruException(errorMsgPrefix+"Class cast exception for args.", e);
        }
        
        // Only presence is checked here. Whether the directory exists on the file server is
        // checked later, in doSubclassExecute.
        if (fsPK == null || destinationDirectory == null) {
            throw new BruException(errorMsgPrefix+"Can not continue as fileserver is null or destinationDirectory is null.");
        }
    }
    
    /**
     * For BT adapters called to figure out which FileServer is used so scheduling can happen.
     * 
     * @return the ManagedElementPK representing the FileServer which is the destinationNePK on the request
     */
    @Override
    protected final ManagedElementPK getFileServerPK() {
    	
        traceInfo("getFileServerPK start");

        // Unlike validateIncomingRequest, the sourceNePK fallback here applies to backups too, and
        // a null result is returned rather than thrown.
        ManagedElementPK fsPK = (ManagedElementPK)getValueFromRequestArguments("destinationNePK");

        if (fsPK == null) {
            // contrary to the spec, many nortel messages use sourceNePk for the destinationNePK and for TL1
            // hcrestoredb / hcrestindab, it didn't seem to matter what was put in it. Try this
            fsPK = (ManagedElementPK)getValueFromRequestArguments("sourceNePK");
            traceInfo("destinationNePK was null. Try sourceNePK: "+fsPK);
        }

        traceInfo("getFileServerPK returns: "+fsPK);

        return fsPK;
    }

    /**
     * If this code executes, then the request provided a destination fileserver and directory. Both were validated
     * in validateIncomingRequest and an exception was thrown if the request provided a null pk or directory value.
     * 
     * @throws BruException BruException
     */
    private void setClassGlobalValues() throws BruException {
        // simple assignments

        fileServerDirectory = (String)getValueFromRequestArguments("directory");
        if (fileServerDirectory == null) {
        	throw new BruException("No file server directory has been provided.");
        }
        // A restore takes its file name from the directory. A backup builds a new one as
        // "Exampleco_" + vendor + "_" + milliseconds since the epoch; for example, vendor V at
        // 1234 ms gives Exampleco_V_1234.
        if (!isBackup) {
            // if it's a restore find the file that is in thedirectory provided by the user
            fileName = getRestoreFileName();
        } else {
            // on a backup generate a new file name from the vendor and the current time
            fileName = "Exampleco_"+getVendor()+"_"+(new Date()).getTime();
        }
        
    }

    /**
     * Get the file from the directory. If there is none or it can't be found, then throw a BruException.
     *  
     * @return String
     * @throws BruException The directory contained no files
     */
    private String getRestoreFileName() throws BruException {
        List files = getFileNamesOnFileServer(fileServerDirectory);
        if (!files.isEmpty()) {
            // The first name in the listing is used. If several files are present, the choice
            // depends on the order getFileNamesOnFileServer returns.
            String filename = (String)files.get(0);
            traceInfo("The restore file name found in "+fileServerDirectory+" is "+filename);
            return filename;
        }
        throw new BruException("The provided directory contains no files. The restore file could not be found.");
    }

    /**
     * @return The isBackup value
     */
    public final boolean isBackup() {
        return isBackup.booleanValue();
    }

    /**
     * @return the fileServerDirectory
     */
    public final String getFileServerDirectory() {
        return fileServerDirectory;
    }

    /**
     * @return the fileName
     */
    public final String getFileName() {
        return fileName;
    }

    /**
     * Subclasses should override this method to return false if they do not wish to verify
     * the creation of the backup file created by a backup request.
     * 
     * @return a boolean value indicating whether or not the backup file created by an NE should be verified
     */
    protected boolean doVerifyOfFileAfterBackup() {
    	// Default true: after a backup the directory is checked for files unless a subclass
    	// returns false.
    	return true;
    }

    /**
     * Subclasses should override this method to return false if they do not wish to monitor
     * the NE for a restart after a restore has been requested.
     * 
     * @return a boolean value indicating whether or not the NE should be monitored for a restart after
     * a restore request
     */
    protected boolean doMonitorForNERestartAfterRestore() {
    	// Default true: after a restore the NE is watched for a restart, and a restart fails the
    	// response.
    	return true;
    }
}
