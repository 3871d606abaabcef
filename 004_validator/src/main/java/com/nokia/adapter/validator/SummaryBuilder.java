/*
 * Fills one shared Summary for a nak archive in four steps that build runs in order. It reads
 * build metadata from buildInfo.txt inside the archive. Three validators, given the nak class
 * loader and the same Summary, run the XML checks, and pass and fail counts are taken over their
 * results. Java source text is then produced for each request listed in the Summary. getHtml runs
 * this pipeline and renders the result, while App reads getSummary after calling build.
 */
package com.nokia.adapter.validator;

import com.nokia.adapter.validator.summary.BuildInfo;
import com.nokia.adapter.validator.summary.Request;
import com.nokia.adapter.validator.summary.Summary;
import com.nokia.adapter.validator.summary.TestSummary;
import com.nokia.adapter.validator.xml.AdapterInfoValidator;
import com.nokia.adapter.validator.xml.CapabilityProfilesValidator;
import com.nokia.adapter.validator.xml.RequestProfilesValidator;
import com.nokia.adapter.validator.xml.TestResult;
import com.nokia.adapter.validator.xml.XmlValidationResult;
import com.strobel.assembler.metadata.ClasspathTypeLoader;
import com.strobel.assembler.metadata.CompositeTypeLoader;
import com.strobel.assembler.metadata.JarTypeLoader;
import com.strobel.decompiler.Decompiler;
import com.strobel.decompiler.DecompilerSettings;
import com.strobel.decompiler.PlainTextOutput;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Building summary
 */
public class SummaryBuilder {

    /**
     * Loader over the nak and the helper jar, handed to the validators; nakPath is opened
     * separately as a JarFile.
     */
    private ClassLoader nakClassLoader;
    private String nakPath;

    private Summary summary;
    public SummaryBuilder(ClassLoader nakClassLoader,String nakPath) {
        this.nakClassLoader = nakClassLoader;
        this.summary=new Summary();
        this.nakPath=nakPath;
    }

    /**
     * Run XML tests
     */
    public void runXmlTests() {
        // Each validator's result is appended right after it runs, so results keep the order
        // adapter info, capability profiles, request profiles.
        AdapterInfoValidator testAdapterInfo =new AdapterInfoValidator(nakClassLoader,summary);
        testAdapterInfo.runAllTests();

        summary.addXmlValidationResult(testAdapterInfo.getValidationResult());

        CapabilityProfilesValidator testCapabilityProfiles=new CapabilityProfilesValidator(nakClassLoader,summary);
        testCapabilityProfiles.runAllTests();

        summary.addXmlValidationResult(testCapabilityProfiles.getValidationResult());

        RequestProfilesValidator testRequestProfiles = new RequestProfilesValidator(nakClassLoader,summary);
        testRequestProfiles.runAllTests();

        summary.addXmlValidationResult(testRequestProfiles.getValidationResult());
    }

    /**
     * Get basic data from nak file eg. packager version
     */
    public void readBuildInfo() {

        // Every entry whose name contains buildInfo.txt is parsed. If several match, the last
        // one's BuildInfo wins; if none match, the Summary keeps its default of empty strings.
        try (JarFile jFile = new JarFile(nakPath)) {
            Enumeration<JarEntry> entries = jFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.getName().contains("buildInfo.txt")) {
                    try (Scanner sc = new Scanner(jFile.getInputStream(entry))) {
                        Pattern patternInterfaceExtensions = Pattern.compile(".*PublishedInterfaceExtensionsVersion=(.*)");
                        Pattern patternPackager=Pattern.compile(".*PackagerVersion=(.*)");
                        // The optional comma is dropped from the value, so
                        // "JarsForInclude=,a.jar,b.jar" stores "a.jar,b.jar".
                        Pattern patternJarsForInclude=Pattern.compile(".*JarsForInclude=,?(.*)");
                        Pattern patternJarsForCompile=Pattern.compile(".*JarsForCompile=(.*)");
                        Pattern patternAdapterLoad=Pattern.compile(".*AdapterLoad=(.*)");

                        BuildInfo buildInfo = new BuildInfo();

                        while (sc.hasNextLine()) {
                            // findInLine looks only at the current line, and the greedy group
                            // takes the rest of it; for example, "PackagerVersion=1.2" gives
                            // packager "1.2".
                            String str=sc.findInLine(patternInterfaceExtensions);
                            if(str!=null){
                                MatchResult result=sc.match();
                                buildInfo.setInterfaceExtensions(result.group(1));
                            }

                            str=sc.findInLine(patternPackager);
                            if(str!=null){
                                MatchResult result=sc.match();
                                buildInfo.setPackager(result.group(1));
                            }

                            str=sc.findInLine(patternJarsForInclude);
                            if(str!=null){
                                MatchResult result=sc.match();
                                buildInfo.setJarsForInclude(result.group(1));
                            }

                            str=sc.findInLine(patternJarsForCompile);
                            if(str!=null){
                                MatchResult result=sc.match();
                                buildInfo.setJarsForCompile(result.group(1));
                            }

                            str=sc.findInLine(patternAdapterLoad);
                            if(str!=null){
                                MatchResult result=sc.match();
                                buildInfo.setAdapterLoad(result.group(1));
                            }
                            // Moves to the next line whether or not any key matched; without this
                            // step findInLine would keep scanning the same line and the loop would
                            // never advance.
                            if (sc.hasNextLine()) { sc.nextLine(); }
                        }
                        summary.setBuildInfo(buildInfo);
                    }
                }
            }
        } catch (IOException e) {
            Logger.getRootLogger().error("Can't read nak file",e);
        }
    }

    /**
     * Update test summary data
     */
    public void buildTestSummary() {
        // Each TestResult from every validator counts once; for example, 5 ok and 2 not ok give
        // pass 5, fail 2 and status FAIL.
        int pass=0;
        int fail=0;

        for (XmlValidationResult validationResult : summary.getXmlValidationResults()) {

            for (TestResult testResult : validationResult.getTestResults()) {
                if(testResult.isTestResultOk()) {
                    pass++;
                }else {
                    fail++;
                }
            }
        }

        TestSummary testSummary=summary.getTestSummary();
        testSummary.setTestFail(fail);
        testSummary.setTestPass(pass);

        // With no failures, the status is left as the TestSummary already holds it.
        if(fail>0) {
            testSummary.setStatus(TestSummary.SummaryStatus.FAIL);
        }
    }

    /**
     * Decompile all class files of implemented requests
     */
    public void decompileRequestClasses() {
        // The nak's own classes are read from the nak file; JDK and ADK types from the
        // validator's classpath. One loader serves every request.
        try (JarFile nakJar = new JarFile(nakPath)) {
            DecompilerSettings settings = new DecompilerSettings();
            settings.setTypeLoader(new CompositeTypeLoader(new JarTypeLoader(nakJar), new ClasspathTypeLoader()));
            // Iterates the requests already in the Summary, so this step must follow whatever
            // fills that list; an empty list does nothing.
            for (Request request : summary.getRequests()) {
                try {
                    PlainTextOutput decompiledClass = new PlainTextOutput();
                    // procyon expects the internal name, e.g. com/x/Y for com.x.Y.
                    Decompiler.decompile(request.getClassPath().replace('.', '/'), decompiledClass, settings);
                    request.setDecompiledClass(decompiledClass.toString());
                }catch(Exception e) {
                    // A request that cannot be processed is logged at debug level and keeps its
                    // previous source text, and the remaining requests continue.
                    Logger.getLogger(SummaryBuilder.class).debug("Decompile exception: ",e);
                }
            }
        } catch (IOException e) {
            // If the nak cannot be opened as a jar, no request gets source text, and the failure
            // shows only at debug level.
            Logger.getLogger(SummaryBuilder.class).debug("Decompile exception: ",e);
        }
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Build nak file summary
     */
    public void build(){
        // The order matters: the test counts need the XML results, and source text needs the
        // requests already in the Summary.
        readBuildInfo();
        runXmlTests();
        buildTestSummary();
        decompileRequestClasses();
    }

    /**
     * Run all tests and build html report
     * @return HTML summary
     */
    public String getHtml() {
        // Runs the full pipeline first, so calling this after build repeats every step on the same
        // Summary.
        build();
        ReportBuilder reportBuilder = new ReportBuilder(summary);
        return reportBuilder.generateHtml();
    }
}
