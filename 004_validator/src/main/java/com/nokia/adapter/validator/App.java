/*
 * Command-line entry point that checks one nak archive. It reads the arguments, copies a bundled
 * ADK jar into a temporary folder, and builds a class loader over the nak and that jar for
 * SummaryBuilder. ReportBuilder then renders the resulting Summary to HTML, and the temporary
 * folder is removed. The process exits with the number of failed tests as its status.
 */
package com.nokia.adapter.validator;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Main class
 *
 */
public class App 
{
    /**
     * Holds the nak as a "jar:...!/" URL once main has built it.
     */
    static URL nakURL;
    static Logger log;

    public static void main( String[] args ) throws IOException
    {

        log = Logger.getLogger(App.class);

        // Exit 254 means no nak argument was given; 255 below means the given nak path does not
        // exist.
        if(args.length==0){
            System.err.println("Invalid number of arguments.");
            printUsage();
            System.exit(254);
        }

        String summaryFile = "./Summary.html";
        if(args.length>1) {
            summaryFile = args[1];
        }

        if(args.length>2) {
            // Unknown level names fall back to INFO, so a misspelt level behaves like INFO, while
            // "DEBUG" turns on the JSON dump below.
            Logger.getRootLogger().setLevel(Level.toLevel(args[2],Level.INFO));
        }else {
            Logger.getRootLogger().setLevel(Level.INFO);
        }

        String nakLocation = args[0];
        File nakFile=new File(nakLocation);

        if(!nakFile.exists()) {
            log.error("Invalid nak file path: " + nakLocation);
            System.exit(255);
        }

        File tmpLibs = new File("./tempLibs");
        tmpLibs.mkdir();

        File adkJar = new File("./tempLibs/ADKCompile.jar");
        // The copy is skipped when an earlier run left the jar behind, because Files.copy refuses
        // to overwrite an existing target.
        if(!adkJar.exists()) {
            try (InputStream link = (App.class.getResourceAsStream("/adkJars/ADKCompile.jar"))) {
                Files.copy(link, adkJar.getAbsoluteFile().toPath());
            }
        }

        nakURL = nakFile.toURI().toURL();
        // Wrapping the file as jar:file:...!/ makes the loader read classes and resources from
        // inside the nak archive rather than treating it as a plain file.
        String jarURL = "jar:" + nakURL + "!/";
        nakURL = new URL(jarURL);

        URL adkJarUrl=adkJar.toURI().toURL();

        URL[] urls={nakURL,adkJarUrl};

        URLClassLoader nakClassLoader = new URLClassLoader(urls);

        SummaryBuilder summaryBuilder = new SummaryBuilder(nakClassLoader,nakLocation);
        summaryBuilder.build();
        nakClassLoader.close();

        if (Level.DEBUG.equals(Logger.getRootLogger().getLevel())) {
            ObjectMapper mapper = new ObjectMapper();
            String jsonInString = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(summaryBuilder.getSummary());
            Logger.getLogger(App.class).debug("Summary object:");
            Logger.getLogger(App.class).debug(jsonInString);
        }

        ReportBuilder reportBuilder = new ReportBuilder(summaryBuilder.getSummary());
        reportBuilder.generateRaport(summaryFile);

        // Deleted only after the loader is closed and the report is written, since both may still
        // need the copied jar.
        FileUtils.deleteDirectory(tmpLibs);

        int testFail=summaryBuilder.getSummary().getTestSummary().getTestFail();
        if(testFail>0) {
            log.error("TEST STATUS: " + summaryBuilder.getSummary().getTestSummary().getStatus());
            log.error("TESTS FAILED: " + testFail);
        }else {
            log.info("TEST STATUS: " + summaryBuilder.getSummary().getTestSummary().getStatus());
        }

        // The status equals the failure count: 0 when every test passes, 3 when three tests fail.
        System.exit(summaryBuilder.getSummary().getTestSummary().getTestFail());
    }

    public static void printUsage(){
        log.info("Usage: java -jar validator.jar nakFile [reportFile] [logLevel]");
    }
}
