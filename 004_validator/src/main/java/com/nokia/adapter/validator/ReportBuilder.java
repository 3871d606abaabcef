/*
 * Renders a Summary to HTML through the FreeMarker template summary.ftlh, loaded from /templates
 * on the classpath beside App. Both rendering methods build the same configuration and pass the
 * Summary itself as the data model, so the template reads it through its getters. One method
 * writes the result to a file and the other returns it as a string.
 */
package com.nokia.adapter.validator;

import com.nokia.adapter.validator.summary.Summary;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;

import org.apache.log4j.Logger;

/**
 * Building HTML report based on Summary object
 */
public class ReportBuilder {
    private Summary summary;

    public ReportBuilder(Summary summary) {
        this.summary = summary;
    }

    /**
     * Writes to Summary.html in the current working directory.
     */
    public void generateRaport() {
        generateRaport("Summary.html");
    }

    public void generateRaport(String reportFileName) {
        try {
            /* Create and adjust the configuration */
            Configuration cfg = new Configuration(Configuration.VERSION_2_3_27);
            cfg.setClassForTemplateLoading(App.class, "/templates");
            cfg.setDefaultEncoding("UTF-8");
            // Template errors are rethrown as TemplateException and reach the catch below, instead
            // of being printed into the output.
            cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
            cfg.setLogTemplateExceptions(false);
            cfg.setWrapUncheckedExceptions(true);

            /* Template cache update delay */
            cfg.setTemplateUpdateDelayMilliseconds(1000);

            /* Get or create a template */
            Template temp = cfg.getTemplate("summary.ftlh");

            try (FileWriter fileOut=new FileWriter(reportFileName)) {

                // On failure the error is only logged: the file may already exist partly written,
                // and no exception reaches the caller.
                temp.process(summary, fileOut);
            }
        } catch (IOException | TemplateException e) {
            Logger.getLogger(ReportBuilder.class).error("Report build error",e);
        }
    }

    public String generateHtml() {
        try {
            /* Create and adjust the configuration */
            Configuration cfg = new Configuration(Configuration.VERSION_2_3_27);
            cfg.setClassForTemplateLoading(App.class, "/templates");
            cfg.setDefaultEncoding("UTF-8");
            cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
            cfg.setLogTemplateExceptions(false);
            cfg.setWrapUncheckedExceptions(true);

            /* Template cache update delay */
            cfg.setTemplateUpdateDelayMilliseconds(1000);

            /* Get or create a template */
            Template temp = cfg.getTemplate("summary.ftlh");

            StringWriter stringWriter=new StringWriter();

            temp.process(summary, stringWriter);

            return stringWriter.toString();
        } catch (IOException | TemplateException e) {
            Logger.getLogger(ReportBuilder.class).error("Report build error",e);
            // Callers get this fixed text instead of an exception, so it can be shown in place of
            // the report.
            return "Error: generate html error";
        }
    }
}
