/*
 * Supplies the listing and directory-test parts of FileTransferClientInterface on top of whatever
 * library FileTransfer a subclass returns from getClient. Both getDirListing overloads copy the
 * library's remote-file entries, in listing order, into adapter RemoteFile objects that hold a
 * name, a size and a directory flag. isDir builds on the filtered overload to look up a single
 * name in its parent directory.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import com.jscape.filetransfer.FileTransfer;
import com.jscape.filetransfer.FileTransferRemoteFile;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;
import com.cyvovex.adapter.api.agent.filetransfer.client.RemoteFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * The <code>FtpClientBase</code> abstract class provides common implementation for the <code>FileTransferClientInterface</code>
 * 
 * 
 */
public abstract class FtpClientBase
    implements FileTransferClientInterface
{

    /**
     * Every call in this class goes through this object, so relative paths are resolved against
     * its current remote working directory.
     */
    protected abstract FileTransfer getClient();

    /*
     * @see com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface#isDir(java.lang.String)
     */
    @Override
    public boolean isDir( final String dirName )
        throws FileTransferException
    {
        // Reports whether the last path segment names a directory by listing its parent and
        // reading the matching entry's directory flag; a null path, a null listing or a name
        // missing from the listing all throw instead of returning false.
        final String delimiter = "/";
        if ( dirName == null )
        {
            throw new FileTransferException( "Invalid arguments: directory name is null." );
        }

        String parentDir = "";
        String fileName = dirName;
        final int location = dirName.lastIndexOf( delimiter );
        // Splits at the last slash: "logs/app/out" gives parent "logs/app" and name "out", "/out"
        // gives parent "/" and name "out", while "out" is kept whole with an empty parent.
        if ( location >= 0 )
        {
            parentDir = location > 0 ? dirName.substring( 0, location ) : delimiter;
            fileName = dirName.substring( location + 1 );
        }

        // The parent path is handed to the filtered listing as its filter argument.
        final List fileList = getDirListing( parentDir );
        if ( fileList == null )
        {
            throw new FileTransferException( "Invalid arguments: Can not list the contents of the directory." );
        }

        boolean isDir = false;
        boolean isNameFound = false;
        Iterator it = fileList.iterator();
        while ( it.hasNext() )
        {
            RemoteFile remoteFile = (RemoteFile) it.next();
            String name = remoteFile.getFilename();
            // Only the searched name is trimmed, so "out " matches an entry named "out", but an
            // entry whose own name has trailing spaces does not match; entries with a null name
            // are skipped and the first match wins.
            if ( ( ( name != null ) ) && ( name.equals( fileName.trim() ) ) )
            {
                isNameFound = true;
                isDir = remoteFile.isDirectory();
                break;
            }
        }

        if ( !isNameFound )
        {
            throw new FileTransferException( "Invalid arguments: Can not find file/directory: " + dirName );
        }
        return isDir;
    }

    /*
     * @see com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface#getDirListing()
     */
    @Override
    public List getDirListing()
        throws FileTransferException
    {
        try
        {
            // Copies the library listing into a new list so callers get adapter RemoteFile objects
            // instead of library types; an empty listing gives an empty list.
            final Enumeration listing = getClient().getDirListing();
            final ArrayList newList = new ArrayList();
            while ( listing.hasMoreElements() )
            {
                final FileTransferRemoteFile file = (FileTransferRemoteFile) listing.nextElement();
                final RemoteFile remote = new RemoteFile( file.getFilename(), file.getFilesize(), file.isDirectory() );
                newList.add( remote );
            }
            return newList;
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /*
     * @see com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface#getDirListing(java.lang.String)
     */
    @Override
    public List getDirListing( final String filter )
        throws FileTransferException
    {
        try
        {
            // Same conversion as the unfiltered overload, with the filter string passed to the
            // library untouched.
            final Enumeration listing = getClient().getDirListing( filter );
            final ArrayList newList = new ArrayList();
            while ( listing.hasMoreElements() )
            {
                final FileTransferRemoteFile file = (FileTransferRemoteFile) listing.nextElement();
                final RemoteFile remote = new RemoteFile( file.getFilename(), file.getFilesize(), file.isDirectory() );
                newList.add( remote );
            }
            return newList;
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

}
