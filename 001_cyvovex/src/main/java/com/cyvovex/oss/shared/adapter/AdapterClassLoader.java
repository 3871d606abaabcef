package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.shared.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Takes a byte array and turns it into a Class object.
 * 
 */
public class AdapterClassLoader extends ClassLoader implements Serializable{
    private Adapter _adapter;
	
	/**
	* Constructs a new AdapterClassLoader for the specified adapter
	*/
	public AdapterClassLoader(Adapter thisAdapter){
        super(AdapterClassLoader.class.getClassLoader());
        _adapter = thisAdapter;
        
        setDefaultAssertionStatus(true);
	}
	
	/**
	* Constructs a new AdapterClassLoader for the specified Zip archive
	*/
    public AdapterClassLoader(ZipInputStream theArchive) throws IOException {
        super(AdapterClassLoader.class.getClassLoader());
        
        setDefaultAssertionStatus(true);
        ZipEntry entry = null;

        // Look for the adapter plug-in class
        while ((entry = theArchive.getNextEntry()) != null) {
            if (entry.getName().endsWith(".class")) {
                // Get the number of bytes in the class
                int size = (int)entry.getSize();

                // Read in all the bytes
                byte[] classData = size >= 0 ? new byte[size] : theArchive.readAllBytes();
                int offset = 0;
                while (offset < size) {
                    int count = theArchive.read(classData, offset, size - offset);
                    if (count < 0) {
                        break;
                    }
                    offset += count;
                }
                
                // For each class, get the binary info
                Class aClass = defineClass(null, classData, 0, classData.length);
                
                resolveClass(aClass);           
            }            
        }        
    }

    public Class addClass(byte[] classData) {
        Class aClass = defineClass(null, classData, 0, classData.length);
        
        resolveClass(aClass);           

        return aClass;        
    }
    
    /**
        Find and define the specified class.
    @param
        name the name of the class to find.
    @returns
        Class object for the found class.
    @exceptions
        ClassNotFoundException is thrown when the class could not be found.
    */
    public Class findClass(String name) throws ClassNotFoundException {
        byte b[] = loadClassData(name);
        if (b == null) { // Not in the adapter - defer to the default lookup
            return super.findClass(name);
        }
        else {
            // For each class, get the binary info
            Class aClass = defineClass(null, b, 0, b.length);
            
            resolveClass(aClass); 
            return aClass;
        }
    }
    /**
     * Load class data from the adapter.
     * This method basically searches the adapter for the class and
     * returns the bytes associated with it (if it's found)
     *
     * @param name the fully qualified name of the class to search for
     * @returns the byte data of the class
     */
	private byte[] loadClassData(String name) {
		if (_adapter == null) {
			return null;
		}
		String fileName = name.replaceAll("\\.", "/"); // Create a filename from the fully qualified classname
		try {
			// Just return the data from getData directly
			return _adapter.getData(
				fileName
					+ ".class");
		}
		catch (AdapterException e) {
			// Doesn't exist in our adapter - ignore
		}
		
		return null;
	}
	
	public InputStream getResourceAsStream(String name) {
	    InputStream ret = super.getResourceAsStream(name);
	    if(ret != null)
	        return ret;
	    
	    if(_adapter == null)
	        return null;
	    try {
	        return new ByteArrayInputStream(_adapter.getResource(name));
	    } catch(AdapterException e) {
	        Trace.warn(getClass(), "Could not load resource " + name + " from adapter " + _adapter.getDisplayName());
	        return null;
	    }
	}
}
