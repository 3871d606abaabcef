/*
 * Collects string constants used as resource keys for PPT errors, actions and messages; interface
 * fields are implicitly public static final. Values are dotted keys rather than display text, and
 * PPTConfigDataContainer.addConfigData passes ppt_incompatibleConfigData to ConfigDataException as
 * its key.
 */
package com.cyvovex.oss.shared.ppt;

public interface PPTResourceKeys
{
    public static final String ppt_datastoreException = "ppt.datastoreException";
    public static final String ppt_duplicateName = "ppt.duplicateName";
    public static final String ppt_unexpectedStepType = "ppt.unexpectedStepType";

    /**
     * Key carried by the ConfigDataException that addConfigData throws when isCompatible returns
     * false.
     */
    public static final String ppt_incompatibleConfigData = "ppt.incompatibleConfigData";

    public static final String ppt_cantFindReferencingMOs = "ppt.cantFindReferencingMOs";
    public static final String ppt_pksAreBeingReferenced = "ppt.pksAreBeingReferenced";
    public static final String ppt_cantGeneratePK = "ppt.cantGeneratePK";
    public static final String ppt_badCollectionContents = "ppt.badCollectionContents";
    public static final String ppt_unsupportedEntityType = "ppt.unsupportedEntityType";
    public static final String ppt_unableToCreatePPT = "ppt.unableToCreatePPT";
    public static final String ppt_MODoesntExist = "ppt.MODoesntExist";
    public static final String ppt_cantLoadMO = "ppt.cantLoadMO";
    public static final String ppt_cantLoadAttrValues = "ppt.cantLoadAttrValues";	
    public static final String ppt_referencedMOIsWrongClass = "ppt.referencedMOIsWrongClass";	
    public static final String ppt_referencedMODoesntExist = "ppt.referencedMODoesntExist";	
    public static final String ppt_mismatchWithXML = "ppt.mismatchWithXML";
    public static final String ppt_xmlFailedValidation = "ppt.xmlFailedValidation";
    public static final String ppt_xmlIsMissing = "ppt.xmlIsMissing";

    /**
     * Create, update and delete each have an action key here and a matching message key a few
     * lines below.
     */
    public static final String ppt_createProvParmTemplateAction = "ppt.createProvParmTemplateAction";
    public static final String ppt_updateProvParmTemplateAction = "ppt.updateProvParmTemplateAction";
    public static final String ppt_deleteProvParmTemplateAction = "ppt.deleteProvParmTemplateAction";
    /**
     * The only value in this interface not beginning with ppt.; its rt. prefix is part of the key
     * itself.
     */
    public static final String ppt_adminRoleType = "rt.ppt.admin";
    public static final String ppt_createProvParmTemplateMsg = "ppt.createProvParmTemplateMsg";
    public static final String ppt_updateProvParmTemplateMsg = "ppt.updateProvParmTemplateMsg";
    public static final String ppt_deleteProvParmTemplateMsg = "ppt.deleteProvParmTemplateMsg";
    
    /**
     * The apply keys use deeper dotted values than their constant names suggest, so a value can't
     * be inferred from the name.
     */
    public static final String ppt_applyProvParmTemplateAction = "ppt.user.action.apply.ppt";
    public static final String ppt_applyProvParmTemplateMsg = "ppt.msg.apply.ppt";
  
}
