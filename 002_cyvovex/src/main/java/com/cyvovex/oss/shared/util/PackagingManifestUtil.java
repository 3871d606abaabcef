/*
 * Loads build-packaging metadata from an XML manifest in the configuration directory and keeps it
 * in a singleton created on first use. Construction calls reload, which resets the version,
 * timestamp and package map and then fills them from the first buildpackager element and from the
 * package elements under the first packages element. Parse errors are logged, and fields filled
 * before the error keep their values; a missing file throws instead. The getters return the live
 * fields, so a later reload changes what callers see, including a map they already hold.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.framework.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A utility class to parse the "manifest.xml" <br>
 *
 */

public class PackagingManifestUtil {
	
	private static final Trace log = new Trace(PackagingManifestUtil.class);
	private static final String MANIFEST_FILE_NAME = "manifest.xml";
	/**
	 * Minute-precision pattern shared by parsing and formatting; each use is synchronized on it
	 * because SimpleDateFormat is not thread-safe.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	/**
	 * Stays null until the first getInstance call.
	 */
	private static PackagingManifestUtil _instance = null;
	
	private String packageVersion = "";
	private Date packageTimestamp = null;
	/**
	 * Keyed by package name and ordered as in the manifest; a repeated name replaces the earlier
	 * descriptor but keeps the first position.
	 */
	private Map<String, PackageDescriptor> packageLineup = new LinkedHashMap<>();
	
	private PackagingManifestUtil() {
		// Parsing happens at construction, so getInstance throws IllegalArgumentException when the
		// manifest file does not exist.
		reload();
	}
	
	/**
	 * Returns the singleton packaging manifest instance, creating it on first use.
	 */
	public static synchronized PackagingManifestUtil getInstance(){
		// The method is synchronized, so concurrent first calls still create only one instance.
		if(_instance == null){
			_instance = new PackagingManifestUtil();
		}
		return _instance;
	}
	
	/**
	 * Reload the packaging manifest file from configuration file and reload the package
	 * lineup. 
	 */
	public void reload() {
		reload(getManifestFilePath());
	}

	/**
	 * For testing purposes
	 *  
	 * @param path
	 */
	protected void reload(String path) {
		// Clearing first means nothing from an earlier load survives; a parse that fails partway
		// keeps only what this load read before the exception.
		packageVersion = "";
		packageTimestamp = null;
		packageLineup.clear();
		
		//extract the file name and see if it exists
		File manifest = new File(path);
		if(manifest.exists()){
			
			try {

				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				// do not resolve external entities or DTDs
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(manifest);

				// Only the first buildpackager element counts, and getElementsByTagName searches
				// all depths, so version and timestamp come from the first matching descendant.
				NodeList buildpackagerNodes = doc.getElementsByTagName("buildpackager");
				if(buildpackagerNodes != null && buildpackagerNodes.getLength() > 0){
					
					Node item = buildpackagerNodes.item(0); 
					if(item instanceof Element){
						Element e = (Element) item;
						NodeList versionNode = e.getElementsByTagName("version");
						if(versionNode != null && versionNode.getLength() > 0){
							packageVersion = versionNode.item(0).getTextContent();
						}
						
						NodeList timeStampNode = e.getElementsByTagName("timestamp");
						if(timeStampNode != null && timeStampNode.getLength() > 0){
							String timestamp = timeStampNode.item(0).getTextContent();
							synchronized (sdf) {
								// A timestamp not in the pattern throws ParseException to the
								// catch below, leaving the timestamp null and the package map
								// empty while any version already read remains.
								packageTimestamp = sdf.parse(timestamp);
							}
						}
					}
				}
				
				NodeList packagesNode = doc.getElementsByTagName("packages");
				if(packagesNode != null && packagesNode.getLength() > 0){
					Node item = packagesNode.item(0);
					if(item instanceof Element){
						Element e = (Element) item;
						
						// Nested package elements at any depth under the first packages element
						// are included.
						NodeList packages = e.getElementsByTagName("package");
						if(packages != null && packages.getLength() > 0){
							for (int i = 0; i < packages.getLength(); i++) {
								Node node = packages.item(i);
								if(node instanceof Element){
									Element pack = (Element) node;
									String name = pack.getAttribute("name");
									String displayName = pack.getAttribute("displayname");
									String version = pack.getAttribute("version");
									
									// Entries with blank names are skipped; a kept name is stored
									// untrimmed.
									if(name != null && !name.trim().isEmpty()){
										// getAttribute returns "" for a missing attribute
										if(displayName != null && !displayName.isEmpty()){
											packageLineup.put(name, new PackageDescriptor(name, displayName, version));
										}else{
											// Without a displayname attribute the name doubles as
											// the display name; a missing version attribute gives
											// an empty string.
											packageLineup.put(name, new PackageDescriptor(name, version));
										}
									}
								}
							}
						}
						
					}
				}
				
			} catch (ParserConfigurationException | SAXException | IOException | ParseException ex) {
				// Logged and not rethrown, so the caller continues with a partially filled or
				// empty manifest.
				log.error("Error encountered parsing packaging manifest file!", ex);
			}
		}else{
			String message = "Unable to open packaging manifest file! [" + path + "]";
			log.error(message);
			// Only a missing file escapes as an exception.
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * Returns the path of the manifest file in the configuration directory.
	 */
	protected String getManifestFilePath(){
		String configDir = ConfigManager.getConfigurationDirectory();
		// For example, a configuration directory of /opt/conf gives /opt/conf/manifest.xml on
		// Unix-like systems.
		String manifestFilePath = configDir + System.getProperty("file.separator") + MANIFEST_FILE_NAME;
		return manifestFilePath;
	}
	
	public String getPackageVersion() {
		return packageVersion;
	}

	
	public Date getPackageTimestamp() {
		return packageTimestamp;
	}

	
	public Map<String, PackageDescriptor> getPackageLineup() {
		// Returns the internal map itself, which the next reload clears and refills.
		return packageLineup;
	}

	
	public String getPackageTimestampString() {
		// Reading the field once makes the null check and the format act on the same value even if
		// reload runs meanwhile.
		Date ts = packageTimestamp;
		synchronized (sdf) {
			// Empty string when no timestamp was loaded.
			return ts != null ? sdf.format(ts) : "";
		}
	}

	@Override
	public String toString() {
		return "PackagingManifestParser [packageVersion=" + packageVersion + ", packageTimestamp=" + packageTimestamp
				+ ", packageLineup=" + packageLineup + "]";
	}
	
	/**
	 * Immutable name, display name and version of one package element.
	 */
	public static class PackageDescriptor{
		
		private final String name;
		private final String displayName;
		private final String version;
		
		public PackageDescriptor(String name, String version) {
			super();
			this.name = name;
			this.displayName = this.name;
			this.version = version;
		}

		public PackageDescriptor(String name, String displayName, String version) {
			super();
			this.name = name;
			this.displayName = displayName;
			this.version = version;
		}
		
		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return displayName;
		}

		public String getVersion() {
			return version;
		}

		@Override
		public String toString() {
			return String.format("PackageDescriptor [name=%s, displayName=%s, version=%s]", name, displayName, version);
		}
	}
	
	public static void main(String[] args) {
		
		// The superclass constructor's reload() already calls this overridden path method, so the
		// override takes effect during construction.
		PackagingManifestUtil p = new PackagingManifestUtil(){
			
			@Override
			protected String getManifestFilePath() {
				return "/home/user/disk/workspace-trunk/ossFramework/config/bea/main/config/manifest.xml";
			}
		};
		System.out.println(p);
	}
}
