/*
 * Adapts one library FtpTransfer object to the adapter's FileTransferClientInterface, forwarding
 * almost every call to it and turning the library's FileTransferException into the adapter's own
 * exception type. That transfer object is built in a constructor and is the single piece of state
 * all methods share, including its remote working directory. setDir, makeDir and fileOrDirExists
 * add path handling on top by splitting slash-separated paths and moving through them one segment
 * at a time. makeDir and fileOrDirExists read the working directory first and set it back before
 * returning normally. FtpClientBase reaches the same transfer through getClient for its listing
 * helpers.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import com.jscape.filetransfer.FileTransfer;
import com.jscape.filetransfer.FileTransferRemoteFile;
import com.jscape.filetransfer.FtpTransfer;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferEventListener;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;

import java.io.File;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * 
 * The <code>FtpClient</code> class is a concrete implementation of the <code>FileTransferClientInterface</code>.
 * 
 * 
 */
public class FtpClient
    extends FtpClientBase
    implements FileTransferClientInterface
{
    /**
     * The wrapped library transfer, assigned by each constructor; every delegating method here and
     * in FtpClientBase (through getClient) uses this one object, so connection state and the
     * remote working directory are shared by all calls.
     */
    protected FtpTransfer client = null;

    /**
     * Builds a transfer with no connection settings; host, user, password and port can be supplied
     * afterwards through the matching setters before connect is called.
     */
    public FtpClient()
    {
        client = new FtpTransfer();
    }

    /**
     * Hands all four connection settings to the library constructor; connecting is left to
     * connect.
     */
    public FtpClient( final String host, final String user, final String password, final int port )
    {
        client = new FtpTransfer( host, user, password, port );
    }

    /**
     * Like the other try/catch wrappers below, catches only the library's FileTransferException
     * and rethrows it as the adapter's type, so callers deal with one exception type.
     */
    @Override
    public void connect()
        throws FileTransferException
    {
        try
        {
            client.connect();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void deleteDir( final String dir )
        throws FileTransferException
    {
        try
        {
            client.deleteDir( dir );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void deleteDir( final String dir, final boolean recursive )
        throws FileTransferException
    {
        try
        {
            client.deleteDir( dir, recursive );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void deleteFile( final String filename )
        throws FileTransferException
    {
        try
        {
            client.deleteFile( filename );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void disconnect()
        throws FileTransferException
    {
        try
        {
            client.disconnect();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /**
     * Returns whatever File the library produces; the local destination is chosen there, while the
     * two-argument overload names it explicitly.
     */
    @Override
    public File download( final String remoteFile )
        throws FileTransferException
    {
        try
        {
            return client.download( remoteFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public File download( final String remoteFile, final String localFile )
        throws FileTransferException
    {
        try
        {
            return client.download( remoteFile, localFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void downloadDir( final String remoteDir )
        throws FileTransferException
    {
        try
        {
            client.downloadDir( remoteDir );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /**
     * obj is passed to the wrapped transfer, after being unwrapped if it is another FtpClient.
     * hashCode and toString delegate the same way.
     */
    @Override
    public boolean equals( final Object obj )
    {
        if ( obj instanceof FtpClient )
            return client.equals( ( (FtpClient) obj ).client );
        return client.equals( obj );
    }

    @Override
    public String getDir()
        throws FileTransferException
    {
        try
        {
            return client.getDir();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public String getDirListingAsString()
        throws FileTransferException
    {
        try
        {
            return client.getDirListingAsString();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public String getDirListingAsString( final String filter )
        throws FileTransferException
    {
        try
        {
            return client.getDirListingAsString( filter );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public String getHostname()
    {
        return client.getHostname();
    }

    @Override
    public File getLocalDir()
    {
        return client.getLocalDir();
    }

    @Override
    public Enumeration getLocalDirListing()
    {
        return client.getLocalDirListing();
    }

    @Override
    public int getMode()
    {
        return client.getMode();
    }

    @Override
    public Enumeration getNameListing()
        throws FileTransferException
    {
        try
        {
            return client.getNameListing();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public Enumeration getNameListing( final String filter )
        throws FileTransferException
    {
        try
        {
            return client.getNameListing( filter );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public boolean getPassive()
    {
        return client.getPassive();
    }

    @Override
    public String getPassword()
    {
        return client.getPassword();
    }

    @Override
    public int getPort()
    {
        return client.getPort();
    }

    @Override
    public int getTimeout()
    {
        return client.getTimeout();
    }

    @Override
    public String getUsername()
    {
        return client.getUsername();
    }

    @Override
    public int hashCode()
    {
        return client.hashCode();
    }

    public void interrupt()
    {
        client.interrupt();
    }

    public boolean interrupted()
    {
        return client.interrupted();
    }

    @Override
    public boolean isConnected()
    {
        return client.isConnected();
    }

    /**
     * Creates every missing segment of a slash-separated path, stepping into each one, then
     * returns to the starting working directory. Example: with working directory /home and
     * argument "/a/b", prevDir is read, the directory becomes "/" and the path "a/b"; "a" is
     * created if no such name is listed in the root, then entered, "b" is handled the same way
     * inside it, and setDir(prevDir) goes back to /home. A single segment such as "a" is only
     * created if missing, with no move.
     */
    @Override
    public void makeDir( String directory )
        throws FileTransferException
    {
        // A null path is ignored rather than reported.
        if ( directory == null )
            return;

        // Read before an absolute path moves the working directory to the root, so the call
        // ends where it started.
        final String prevDir = getDir();
        // Moving to the root and dropping the leading slash makes the rest of the path relative to
        // "/".
        if ( directory.startsWith( "/" ) )
        {
            setDir( "/" );
            directory = directory.substring( 1, directory.length() );
        }
        try
        {
            final StringTokenizer directories = new StringTokenizer( directory, "/" );
            // Paths of two or more segments are walked one segment at a time; a single segment,
            // including "/a" once stripped, takes the else branch and is checked in the current
            // directory.
            if ( directories.countTokens() > 1 )
            {
                while ( directories.hasMoreTokens() )
                {
                    final String dir = directories.nextToken();
                    // fileOrDirExists saves and restores the working directory around its own
                    // listing, so the walk is still at this segment's parent when it returns.
                    if ( !fileOrDirExists( dir ) )
                    {
                        client.makeDir( dir );
                    }
                    // Entering each segment makes the next segment's check and creation happen
                    // inside it.
                    setDir( dir );
                }
            }
            else if ( !fileOrDirExists( directory ) )
            {
                client.makeDir( directory );
            }
            // Return to where the call started.
            setDir( prevDir );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            // Only client.makeDir throws the library exception here; getDir, setDir and
            // fileOrDirExists already throw the adapter's type, so their exceptions pass through
            // without being wrapped again.
            throw new FileTransferException( e );
        }
    }

    /**
     * Unlike makeDir, issues one library makeDir for the whole string, with no existence check, no
     * splitting and no change of working directory; a null path is ignored.
     */
    @Override
    public void simpleMakeDir( String directory )
        throws FileTransferException
    {
        if ( directory == null )
            return;

        try
        {
            client.makeDir( directory );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public File makeLocalDir( final String localDir )
    {
        return client.makeLocalDir( localDir );
    }

    public void mdownload( final String remoteFile )
        throws FileTransferException
    {
        try
        {
            client.mdownload( remoteFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public void mdownload( final Enumeration files )
        throws FileTransferException
    {
        try
        {
            client.mdownload( files );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public void mupload( final String localFile )
        throws FileTransferException
    {
        try
        {
            client.mupload( localFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public void mupload( final Enumeration files )
        throws FileTransferException
    {
        try
        {
            client.mupload( files );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void renameFile( final String oldName, final String newName )
        throws FileTransferException
    {
        try
        {
            client.renameFile( oldName, newName );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public void reset()
    {
        client.reset();
    }

    public void resumeDownload( final String remoteFile, final String localFile, final long offset )
        throws FileTransferException
    {
        try
        {
            client.resumeDownload( remoteFile, localFile, offset );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public void resumeDownload( final String remoteFile, final long offset )
        throws FileTransferException
    {
        try
        {
            client.resumeDownload( remoteFile, offset );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    public void resumeUpload( final File localFile, final long offset )
        throws FileTransferException
    {
        try
        {
            client.resumeUpload( localFile, offset );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /**
     * Unlike its File overload, declares the library's own FileTransferException and lets it
     * through instead of wrapping it.
     */
    public void resumeUpload( final String localFile, final long offset )
        throws com.jscape.filetransfer.FileTransferException
    {
        client.resumeUpload( localFile, offset );
    }

    @Override
    public void setAscii()
        throws FileTransferException
    {
        try
        {
            client.setAscii();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void setAuto( final boolean auto )
        throws FileTransferException
    {
        client.setAuto( auto );
    }

    @Override
    public void setBinary()
        throws FileTransferException
    {
        try
        {
            client.setBinary();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void setDebug( final boolean debug )
    {
        client.setDebug( debug );
    }

    /**
     * Changes directory one segment at a time: a leading slash first moves to "/", then each
     * slash-separated segment is entered in order. Example: "/x/y" issues setDir("/"),
     * setDir("x"), setDir("y"), while "x/y" skips the root step and moves relative to the current
     * directory. Empty segments, as in "x//y", are dropped by the tokenizer. The argument must not
     * be null, since startsWith is called on it.
     */
    @Override
    public void setDir( String directory )
        throws FileTransferException
    {
        try
        {
            if ( directory.startsWith( "/" ) )
            {
                client.setDir( "/" );
                directory = directory.substring( 1, directory.length() );
            }
            final StringTokenizer directories = new StringTokenizer( directory, "/" );
            while ( directories.hasMoreTokens() )
            {
                final String dir = directories.nextToken();
                client.setDir( dir );
            }
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void setDirUp()
        throws FileTransferException
    {
        try
        {
            client.setDirUp();
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void setHostname( final String hostname )
    {
        client.setHostname( hostname );
    }

    @Override
    public void setLocalDir( final File localDir )
    {
        client.setLocalDir( localDir );
    }

    @Override
    public void setPassive( final boolean passive )
    {
        client.setPassive( passive );
    }

    @Override
    public void setPassword( final String password )
    {
        client.setPassword( password );
    }

    @Override
    public void setPort( final int port )
    {
        client.setPort( port );
    }

    @Override
    public void setTimeout( final int timeout )
    {
        client.setTimeout( timeout );
    }

    @Override
    public void setUsername( final String username )
    {
        client.setUsername( username );
    }

    @Override
    public String toString()
    {
        return client.toString();
    }

    /**
     * Sends the array's bytes as the named remote file; the overload with an overwrite flag passes
     * that flag to the library unchanged.
     */
    @Override
    public void upload( final byte[] data, final String remoteFile )
        throws FileTransferException
    {
        try
        {
            client.upload( data, remoteFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final byte[] data, final String remoteFile, final boolean overwrite )
        throws FileTransferException
    {
        try
        {
            client.upload( data, remoteFile, overwrite );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final File localFile )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final File localFile, final boolean overwrite )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile, overwrite );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final File localFile, final String remoteFile )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile, remoteFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final File localFile, final String remoteFile, final boolean overwrite )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile, remoteFile, overwrite );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final String localFile )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final String localFile, final boolean overwrite )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile, overwrite );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final String localFile, final String remoteFile )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile, remoteFile );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    @Override
    public void upload( final String localFile, final String remoteFile, final boolean overwrite )
        throws FileTransferException
    {
        try
        {
            client.upload( localFile, remoteFile, overwrite );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /**
     * Returns everything before the last slash, or "./" when the name has none. Example: "a/b/c"
     * gives "a/b", "c" gives "./", and "/c" gives an empty string because its slash is at index 0.
     */
    private String getParentDir( final String filename )
    {
        final int lastDirIndex = filename.lastIndexOf( "/" );
        if ( lastDirIndex == -1 )
            return "./";
        else
            return filename.substring( 0, lastDirIndex );
    }

    @Override
    public void uploadDir( final File localDir )
        throws FileTransferException
    {
        try
        {
            client.uploadDir( localDir );
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /**
     * Listeners are registered on the wrapped library transfer, so they receive that object's
     * events.
     */
    @Override
    public void addFileTransferListener( final FileTransferEventListener listener )
    {
        client.addFileTransferListener( listener );
    }

    @Override
    public void removeFileTransferListener( final FileTransferEventListener listener )
    {
        client.removeFileTransferListener( listener );
    }

    @Override
    public long getFilesize( final String s )
        throws FileTransferException
    {
        try
        {
            return client.getFilesize( s );
        }
        catch ( final com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
    }

    /**
     * Writes the remote file into the caller's stream instead of a local file.
     */
    @Override
    public void download( final OutputStream bout, final String remoteFile )
        throws FileTransferException
    {
        try
        {
            client.download( bout, remoteFile );
        }
        catch ( final com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }

    }

    /**
     * Walks the path one segment at a time, listing the current remote directory and looking for
     * an entry whose name equals the segment exactly. It enters a matched segment only when more
     * segments follow, and returns false at the first segment with no match. The starting working
     * directory is read first and restored on both the false and the true return. Example: for
     * "/a/b" it moves to "/", finds "a" in the root listing and enters it, finds "b" in a's
     * listing without entering it, then returns to the saved directory and reports true.
     */
    @Override
    public boolean fileOrDirExists( String filename )
        throws FileTransferException
    {
        final String prevDir = getDir();
        // An absolute path starts the search at the root, and dropping the leading slash lets the
        // rest be read as relative segments.
        if ( filename.startsWith( "/" ) )
        {
            setDir( "/" );
            filename = filename.substring( 1, filename.length() );
        }
        try
        {
            final StringTokenizer directories = new StringTokenizer( filename, "/" );
            while ( directories.hasMoreTokens() )
            {
                final String dir = directories.nextToken();
                // Each segment needs a fresh listing, because the previous match may have changed
                // the working directory.
                final Enumeration files = client.getDirListing();
                boolean exists = false;
                while ( files.hasMoreElements() )
                {
                    FileTransferRemoteFile file = (FileTransferRemoteFile) files.nextElement();
                    if ( file.getFilename().equals( dir ) )
                    {
                        // The last segment is only matched, not entered, since it may be a file.
                        if ( directories.hasMoreTokens() )
                        {
                            setDir( dir );
                        }
                        exists = true;
                        break;
                    }
                }
                if ( !exists )
                {
                    // Goes back to the starting directory before reporting that a segment is
                    // missing.
                    setDir( prevDir );
                    return false;
                }
            }
        }
        catch ( com.jscape.filetransfer.FileTransferException e )
        {
            throw new FileTransferException( e );
        }
        setDir( prevDir );
        return true;
    }

    /**
     * Gives FtpClientBase the same transfer object, so its listings act on this connection and its
     * current working directory.
     */
    @Override
    protected FileTransfer getClient()
    {
        return this.client;
    }

}
