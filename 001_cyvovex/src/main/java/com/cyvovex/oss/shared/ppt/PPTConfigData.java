package com.cyvovex.oss.shared.ppt;

import com.cyvovex.oss.shared.workflow.pptDataSchema.PptDataDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * This class provides convenience methods to initialize, access (setters/getters/finders), serialize, validate and dump {@link PptDataDocument} data structures and their
 * constituent objects.
 */
public class PPTConfigData implements Serializable {

  private static final long    serialVersionUID = 1L;

  /**
   * Raw hierarchical data stored in a {@link PptDataDocument} object.
   */
  private PptDataDocument doc;

  /**
   * Constructs a blank {@link PPTConfigData} object
   */
  public PPTConfigData () {
    // A blank document gets an empty pptData root, so the getters and setters that go through
    // getPptData() have an element to work on.
    doc = PptDataDocument.Factory.newInstance();
    doc.addNewPptData();
  }

  /**
   * Constructs a {@link PPTConfigData} object from an XML data string.
   * 
   * @param xmlString Data must be inputted as an XML formated String
   * @throws IllegalArgumentException if the string does not parse
   */
  public PPTConfigData (String xmlString) {
    try {
      doc = PptDataDocument.Factory.parse(xmlString);
    } catch (XmlException e) {
      throw new IllegalArgumentException("Invalid data document: " + e.getMessage(), e);
    }
  }

  /**
   * @param xmlDoc Data must be inputted as an XML beans PptDataDocument
   * @throws XmlException if the document is not valid
   */
  public PPTConfigData (PptDataDocument xmlDoc)  throws XmlException {
    // Only the schema is checked here; the uniqueness checks in validate() are not applied. The
    // given document is kept by reference, so later changes through either reference are shared.
    if( xmlDoc.validate() )
      doc = xmlDoc;
    else
      throw new XmlException("Invalid data document");
  }

  /**
   * 
   * Validates an existing data document for uniqueness of scope names, entity names and parameter names among sibling scopes, entities and parameters
   * 
   * @param doc reference to document that is to be validated
   * @return a collection of validation errors
   */
  private static Collection validate(PptDataDocument doc) {
    // Checks uniqueness one level at a time. Scopes are keyed by id, entities by id within their
    // scope, and parms by deviceId, not by desc. Once a scope or entity id is a duplicate, its
    // children are not checked. For example, two scopes with id "Lab1" give one error, and the
    // entities of the second are skipped.
    ArrayList errs = new ArrayList();
    HashSet hs = new HashSet();

    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();

    for (int i = 0; i < scopes.length; i++) {
      if (hs.contains(scopes[i].getId())) {
        errs.add("Duplicate Scope (id=\"" + scopes[i].getId() + "\")");
      } else {
        hs.add(scopes[i].getId());
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        HashSet hs1 = new HashSet();
        for (int j = 0; j < entities.length; j++) {
          if (hs1.contains(entities[j].getId())) {
            errs.add("Duplicate Entity (id = \"" + entities[j].getId() + "\") within Scope (id=\""
                + scopes[i].getId() + "\")");
          } else {
            hs1.add(entities[j].getId());
            PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
            HashSet hs2 = new HashSet();
            for (int k = 0; k < parms.length; k++) {
              if (hs2.contains(parms[k].getDeviceId())) {
                errs.add("Duplicate DeviceId (id = \"" + parms[k].getDeviceId() + "\") within Entity (id=\""
                    + entities[j].getId() + "\")");
              } else {
                hs2.add(parms[k].getDeviceId());
              }
            }
          }
        }
      }
    }

    return errs;
  }

  /**
   * Validates an input data string for XML schema compliance and for uniqueness of scope names, entity names and parameter names among sibling scopes, entities and
   * parameters
   * 
   * @param str data string to be validated
   * @return a collection of validation errors
   */
  public static Collection validate(String str) {
    // Never throws; an empty collection means the string passed every check. Each entry is a
    // String message. The uniqueness checks run only after schema validation succeeds, so a string
    // with schema errors reports those errors alone.
    String valid = null;

    ArrayList errors = new ArrayList();

    ArrayList errorList = new ArrayList();

    try {
      XmlOptions options = new XmlOptions();
      // The listener collects XmlError objects during validate(options). Line numbers have to be
      // loaded at parse time for error.getLine() to report them.
      options.setErrorListener(errors);
      options.setLoadLineNumbers();

      PptDataDocument d = PptDataDocument.Factory.parse(str, options);

      if (d.validate(options)) {
        Collection e = validate(d);

        Iterator iter = e.iterator();
        while (iter.hasNext()) {
          errorList.add(iter.next());
        }
      } else {
        Iterator iter = errors.iterator();

        while (iter.hasNext()) {
          XmlError error = (XmlError) iter.next();

          valid = error.getMessage() + " - line: " + error.getLine();
          errorList.add(valid);
        }
      }
    } catch (XmlException e) {
      // Parse failures with detailed errors report each one with its line; otherwise only the
      // exception message is reported.
      if ((e).getErrors() != null) {
        Iterator iter = (e).getErrors().iterator();
        while (iter.hasNext()) {
          XmlError error = (XmlError) iter.next();
          String invalid = error.getMessage() + " - line: " + error.getLine();

          errorList.add(invalid);
        }
      } else {
        errorList.add(e.getMessage()); // malformed xml document
      }
    }

    return errorList;
  }

  /**
   * Validates an existing data document for uniqueness of scope names, entity names and parameter names among sibling scopes, entities and parameters
   * 
   * @return a collection of validation errors
   */
  public Collection validate() {
    // convert the doc to a string and call the validate method
    return validate(getXmlString());
  }

  /**
   * Performs wildcard matching between the specified matchingId and an id.<p>Each occurrence of '*' within the matchingId matches any sequence of zero or more
   * characters in the id.<p>Each occurrence of '?' within the matchingId matches exactly one character in the id.
   * 
   * @param matchingId
   * @param queryId
   * @return <code>true</code> if the specified id matches the matchingId.
   */
  private boolean wcMatch(String matchingId, String queryId) {
    // The stored id is the pattern and the query id is the text. Only '*' and '?' are translated;
    // every other character in the stored id matches only itself, so a stored "1.1" does not
    // match "1x1". The whole query must match: a stored "Lab*" matches "Lab12" but not
    // "myLab12".
    StringBuilder regex = new StringBuilder();
    for (int i = 0; i < matchingId.length(); i++) {
      char c = matchingId.charAt(i);
      if (c == '*') regex.append(".*");
      else if (c == '?') regex.append(".");
      else regex.append(Pattern.quote(String.valueOf(c)));
    }
    return queryId.matches(regex.toString());
  }

  /**
   * @param scopeId
   * @param entityId
   * @return paraMap a HashMap Containing all deviceIds and Values under a specific scope and Entity
   */
  public Map<String, String> getAllDataExact(String scopeId, String entityId) {
    // Merges the parms of every scope and entity with these exact ids, keyed by deviceId; a later
    // duplicate deviceId overwrites an earlier one. Returns an empty map when nothing matches.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    Map<String, String> paraMap = new HashMap<String, String>();
    for (int i = 0; i < scopes.length; i++)
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (entities[j].getId().equals(entityId)) {
            PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
            if (parms != null) {
              for (int k = 0; k < parms.length; k++) {
                paraMap.put(parms[k].getDeviceId(), parms[k].getValue());
              }
            }
          }
        }
      }
    return paraMap;
  }

  /**
   * @param scopeId Must be an exact 1-1 match for String value in doc
   * @param entityId Must be an exact 1-1 match for String value in doc
   * @param deviceId Must be an exact 1-1 match for String value in doc
   * @return value for specified parameter if found; <code>null</code> otherwise
   */
  public String getDataExact(String scopeId, String entityId, String deviceId) {
    // Returns the first match in document order. A scope or entity without the parm does not end
    // the search.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (entities[j].getId().equals(entityId)) {
            PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
            for (int k = 0; k < parms.length; k++) {
              if (parms[k].getDeviceId().equals(deviceId)) {
                return parms[k].getValue();
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * @param queryScopeId matched against scope ids, which may contain '*' or '?' wildcards
   * @param queryEntityId matched against entity ids, which may contain '*' or '?' wildcards
   * @param deviceId Must be an exact 1-1 match for String value in doc
   * @return value for specified parameter if found; <code>null</code> otherwise
   */
  public String getDataWC(String queryScopeId, String queryEntityId, String deviceId) {
    // Stored scope and entity ids act as patterns, and the queries are taken literally. If the
    // first matching entity lacks the deviceId, the search moves on to later matches.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (wcMatch(scopes[i].getId(), queryScopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (wcMatch(entities[j].getId(), queryEntityId)) {
            PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
            for (int k = 0; k < parms.length; k++) {
              if (parms[k].getDeviceId().equals(deviceId)) {
                return parms[k].getValue();
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * @param queryScopeId matched exactly, or against wildcard scope ids if isWCScopeId is set
   * @param queryEntityId matched exactly, or against wildcard entity ids if isWCEntityId is set
   * @param deviceId Must be an exact 1-1 match for String value in doc
   * @return value for specified parameter if found; <code>null</code> otherwise
   */
  public String getData(String queryScopeId, boolean isWCScopeId, String queryEntityId, boolean isWCEntityId, String deviceId) {
    // Each flag chooses exact or wildcard matching for its own level, so, for example, the scope
    // can be matched by wildcard while the entity is matched exactly.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if ((!isWCScopeId && scopes[i].getId().equals(queryScopeId)) || (isWCScopeId && wcMatch(scopes[i].getId(), queryScopeId))) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if ((!isWCEntityId && entities[j].getId().equals(queryEntityId)) || (isWCEntityId && wcMatch(entities[j].getId(), queryEntityId))) {
            PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
            for (int k = 0; k < parms.length; k++) {
              if (parms[k].getDeviceId().equals(deviceId)) {
                return parms[k].getValue();
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Gets the Id of the scope for the specified Parent Scope
   * 
   * @param parentScopeId
   * @return scopeId of the required scope
   */
  public String getChildScopeId(String parentScopeId) {
    // Returns the id of the first scope in document order whose parent equals parentScopeId.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getParent().equals(parentScopeId)) {
        return scopes[i].getId();
      }
    }
    return null;
  }

  /**
   * Gets the id of the first entity within the specified scope whose parent is parentEntityId.
   * 
   * @param scopeId
   * @param parentEntityId
   * @return entity id if found; <code>null</code> otherwise
   */
  public String getChildEntityId(String scopeId, String parentEntityId) {
    // Only the first scope with this id is searched; null is returned without looking at later
    // scopes that share the id.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();

    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (entities[j].getParent().equals(parentEntityId)) {
            return entities[j].getId();
          }
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Gets scope whose id matches the specified id
   * 
   * @param scopeId
   * @return scope Selected scope
   */
  public PptDataDocument.PptData.Scope getScopeExact(String scopeId) {
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(scopeId)) {
        return scopes[i];
      }
    }
    return null;
  }

  /**
   * Gets the first scope whose (possibly wildcard) id matches the specified id
   * 
   * @param scopeId
   * @return matching scope if found; <code>null</code> otherwise
   */
  public PptDataDocument.PptData.Scope getScopeWC(String scopeId) {
    // The stored scope id is the pattern (see wcMatch); the first match in document order wins.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();

    for (int i = 0; i < scopes.length; i++) {
      if (wcMatch(scopes[i].getId(), scopeId)) {
        return scopes[i];
      }
    }
    return null;
  }

  /**
   * Gets the specified Entity from the specified Scope
   * 
   * @param scopeId
   * @param entityId
   * @return entity Desired entity
   */
  public PptDataDocument.PptData.Scope.Entity getEntityExact(String scopeId, String entityId) {
    // As in getChildEntityId, only the first scope with this id is searched.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (entities[j].getId().equals(entityId))
            return entities[j];
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Gets the first entity of the specified scope whose (possibly wildcard) id matches the specified entity id
   * 
   * @param queryScopeId Must be an exact match for the scope id
   * @param queryEntityId
   * @return matching entity if found; <code>null</code> otherwise
   */
  public PptDataDocument.PptData.Scope.Entity getEntityWC(String queryScopeId, String queryEntityId) {
    // The scope id must match exactly; only stored entity ids act as patterns.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(queryScopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (wcMatch(entities[j].getId(), queryEntityId)) {
            return entities[j];
          }
        }
        return null;
      }
    }
    return null;
  }

  /**
   * gets all parentScopeIds in the document
   * 
   * @return list of parentScopeIds
   */
  public Collection getAllParentScopeIds() {
    // Distinct parent ids, in the order they are first seen.
    ArrayList list = new ArrayList();
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (!list.contains(scopes[i].getParent())) {
        list.add(scopes[i].getParent());
      }
    }
    return list;
  }

  /**
   * Unlike getAllParentScopeIds, the result is not deduplicated: one entry per entity, across
   * every scope with this id.
   */
  public Collection getAllParentEntityIds(String scopeId) {
    ArrayList list = new ArrayList();
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          list.add(entities[j].getParent());
        }
      }
    }
    return list;
  }

  /**
   * @param scopeId
   * @param entityId
   * @return an array containing all deviceIds under a specific scope and Entity
   */
  @Deprecated
  public String[] getAllParmsExact(String scopeId, String entityId) {
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    // The map serves as a set to drop repeated deviceIds. The result follows HashMap iteration
    // order, not document order.
    Map<String, String> paraMap = new HashMap<String, String>();
    for (int i = 0; i < scopes.length; i++) {
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++) {
          if (entities[j].getId().equals(entityId)) {
            PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
            if (parms != null) {
              for (int y = 0; y < parms.length; y++) {
                String parmId = parms[y].getDeviceId();
                paraMap.put(parmId, parmId);
              }
            }
          }
        }
      }
    }

    Iterator it = paraMap.keySet().iterator();
    String[] parmsId = new String[paraMap.size()];
    int z = 0;
    while (it.hasNext()) {
      parmsId[z] = (String) it.next();
      z++;
    }
    return parmsId;
  }

  /**
   * @param scopeId
   * @return parentScopeId
   */
  public String getParentScopeId(String scopeId) {
    // The parent of the first scope with this id, or null if there is none.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++)
      if (scopes[i].getId().equals(scopeId)) {
        return scopes[i].getParent();
      }
    return null;
  }

  /**
   * @param scopeId
   * @param entityId
   * @return parentEntityId
   */
  public String getParentEntityId(String scopeId, String entityId) {
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++)
      if (scopes[i].getId().equals(scopeId)) {
        PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
        for (int j = 0; j < entities.length; j++)
          if (entities[j].getId().equals(entityId)) {
            return entities[j].getParent();
          }
      }
    return null;
  }

  /**
   * sets the docName
   * 
   * @param rootId
   */
  public void setDocName(String rootId) {
    // The document name is the id of the pptData root.
    doc.getPptData().setId(rootId);
  }

  /**
   * @return docName (ie "fse3000data")
   */
  public String getDocName() {
    return doc.getPptData().getId();
  }

  /**
   * sets the vendor field
   * 
   * @param vendor
   */
  public void setVendor(String vendor) {
    doc.getPptData().setVendor(vendor);
  }

  /**
   * @return vendor
   */
  public String getVendor() {
    return doc.getPptData().getVendor();
  }

  /**
   * sets the model field
   * 
   * @param model
   */
  public void setModel(String model) {
    doc.getPptData().setModel(model);
  }

  /**
   * @return model
   */
  public String getModel() {
    return doc.getPptData().getModel();
  }

  /**
   * sets the Software Version field
   * 
   * @param swVer
   */
  public void setSwVer(String swVer) {
    doc.getPptData().setSwVer(swVer);
  }

  /**
   * @return swVer
   */
  public String getSwVer() {
    return doc.getPptData().getSwVer();
  }

  /**
   * A convenience method to creates a scope, entity, parameter and value in one shot. This method assumes that the XML data document exists
   * 
   * @param parentScopeId ParentScopeId (ie "universe")
   * @param scopeId ScopeId (ie "Lab1")
   * @param entityId EntityId (ie "") or (ie "FSE")
   * @param parentEntityId ParentEntityId (ie "") or (ie "chassis")
   * @param parmId ParmId (ie "sysClockEthernetErr")
   * @param deviceId DeviceId (ie "1.1")
   * @param value Value (ie "0")
   * @throws Exception if the entity exists with a different parent entity
   */
  public void setData(String parentScopeId, String scopeId, String entityId, String parentEntityId, String parmId,
      String deviceId, String value) throws Exception {
    // Scopes are matched on id and parent. A scope with the same id but a different parent does
    // not match, so a new scope with the same id is appended, and validate() later reports it as a
    // duplicate. Within an entity, parms are matched on desc (parmId), and a match has both its
    // deviceId and value replaced. Example: on a blank document, setData("*", "*", "FSE", "*",
    // "clockErr", "1.1", "0") creates scope "*", entity "FSE" and parm "clockErr" = "0"; a repeat
    // call with value "5" updates that parm.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();

    // search for the selected scope
    for (int i = 0; i < scopes.length; i++)
      if (scopes[i].getId().equals(scopeId)) {
        if (scopes[i].getParent().equals(parentScopeId)) {
          PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();

          // search for the selected entity
          for (int j = 0; j < entities.length; j++) {
            if (entities[j].getId().equals(entityId)) {
              if (entities[j].getParent().equals(parentEntityId)) {
                PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
                for (int k = 0; k < parms.length; k++) {
                  if (parms[k].getDesc().equals(parmId)) {
                    parms[k].setValue(value);
                    parms[k].setDeviceId(deviceId);
                    return;
                  }
                }
                // didn't find the parmId, but we're done with the previous ids, so create the parmId
                PptDataDocument.PptData.Scope.Entity.Parm parm = entities[j].addNewParm();
                parm.setDesc(parmId);
                parm.setValue(value);
                parm.setDeviceId(deviceId);

                return;
              } else {
                // the existing entity's parent doesn't match the parentEntityId
                throw new Exception();
              }
            }
          }
          // didn't find the entityId, but we're done with the previous ids, so create the entity, parm, and value
          PptDataDocument.PptData.Scope.Entity entity = scopes[i].addNewEntity();
          entity.setId(entityId);
          entity.setParent(parentEntityId);
          PptDataDocument.PptData.Scope.Entity.Parm parm = entity.addNewParm();
          parm.setDesc(parmId);
          parm.setValue(value);
          parm.setDeviceId(deviceId);

          return;
        }
      }
    // didn't find the scopeId, but we're done with the previous ids, so create the scopeId , entity, parm, and value
    PptDataDocument.PptData.Scope scope = doc.getPptData().addNewScope();
    scope.setId(scopeId);
    scope.setParent(parentScopeId);
    PptDataDocument.PptData.Scope.Entity entity = scope.addNewEntity();
    entity.setId(entityId);
    entity.setParent(parentEntityId);
    PptDataDocument.PptData.Scope.Entity.Parm parm = entity.addNewParm();
    parm.setDesc(parmId);
    parm.setValue(value);
    parm.setDeviceId(deviceId);

  }

  /**
   * A convenience method to add an entity (and its scope, if needed) to the doc, if it isn't already there.
   * 
   * @param parentScopeId
   * @param scopeId
   * @param entityId
   * @param parentEntityId
   * @throws Exception if the entity exists with a different parent entity
   */

  public void addEntity(String parentScopeId, String scopeId, String entityId, String parentEntityId) throws Exception {
    // Uses the same matching rules as setData. Calling it again with the same ids changes nothing;
    // a new entity is created with no parms.
    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();
    for (int i = 0; i < scopes.length; i++)
      if (scopes[i].getId().equals(scopeId)) {
        // we found an existing scope - but only use it if the parents match
        if (scopes[i].getParent().equals(parentScopeId)) {
          PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();

          // search for the selected entity
          for (int j = 0; j < entities.length; j++) {
            if (entities[j].getId().equals(entityId)) {
              if (entities[j].getParent().equals(parentEntityId)) {
                return;
              } else {
                // the existing entity's parent doesn't match the parentEntityId
                throw new Exception();
              }
            }
          }
          // didn't find the entityId, but we're done with the previous ids, so create the entity
          PptDataDocument.PptData.Scope.Entity entity = scopes[i].addNewEntity();
          entity.setId(entityId);
          entity.setParent(parentEntityId);
          return;
        }
      }
    // didn't find the scopeId, but we're done with the previous ids, so create the scopeId
    PptDataDocument.PptData.Scope scope = doc.getPptData().addNewScope();
    scope.setId(scopeId);
    scope.setParent(parentScopeId);
    PptDataDocument.PptData.Scope.Entity entity = scope.addNewEntity();
    entity.setId(entityId);
    entity.setParent(parentEntityId);
  }

  /**
   * @return reference to primary data document (represents XML data structure)
   */
  public PptDataDocument getDoc() {
    return doc;
  }

  /**
   * @return XML formated String
   */
  public String getXmlString() {
    // XmlObject.toString() gives the XML text of the whole document.
    return doc.toString();
  }

  /**
   * @param s Input String
   * @param width Char width of Output String
   * @return Input String padded to specified width or unmodified String if width can not comply with specified width
   */
  private String pad(String s, int width) {
    // Padding is limited to the length of p. A string already wider than width is returned as is,
    // not truncated. For example, pad("abc", 25) gives "abc" followed by 22 spaces.
    String p = "                                               ";
    int padReqd = width - s.length();
    if (padReqd < 0 || padReqd > p.length()) return s;
    return s + p.substring(0, padReqd);
  }

  /**
   * Diagnostic serialization of PptDataDocument
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();

    buf.append(doc.getPptData().getId() + "\n");
    buf.append("\tVendor: " + getVendor() + "\n");
    buf.append("\tModel : " + getModel() + "\n");
    buf.append("\tSwVer : " + getSwVer() + "\n");

    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();

    for (int i = 0; i < scopes.length; i++) {
      buf.append("\n   Scope: " + scopes[i].getId() + "     ParentScope: " + scopes[i].getParent() + " \n");

      PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
      for (int j = 0; j < entities.length; j++) {
        buf.append("      Entity: " + entities[j].getId() + "\t\tParentEntity: " + entities[j].getParent() + "\n");

        PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
        for (int k = 0; k < parms.length; k++) {
          buf.append("         Parm: " + pad(parms[k].getDesc(), 25) + "      " + parms[k].getDeviceId() + "  =  "
              + parms[k].getValue() + "\n");
        }
      }
    }

    String pageBreak = "\n--------------------------------------------------------\n";

    // The readable summary is followed by the full XML, both enclosed between the page break
    // lines.
    return pageBreak + buf.toString() + "\n\n" + doc + pageBreak;
  }

  /**
   * The indent source for toString(int); it is separate from the pad(String, int) method of the
   * same name.
   */
  private final String pad = "                                                      ";

  /**
   * indentation must be between 0 and the length of the pad field, or substring throws
   * StringIndexOutOfBoundsException. Unlike toString(), the XML text is not appended.
   */
  public String toString(int indentation) {
    StringBuffer sb = new StringBuffer();
    sb.append("\n");
    sb.append(pad.substring(0, indentation));
    sb.append("---------------- " + doc.getPptData().getId() + " -------------------\n");
    sb.append(pad.substring(0, indentation) + "Vendor : " + getVendor() + "\n");
    sb.append(pad.substring(0, indentation) + "Model  : " + getModel() + "\n");
    sb.append(pad.substring(0, indentation) + "SwVer  : " + getSwVer() + "\n");

    PptDataDocument.PptData.Scope[] scopes = doc.getPptData().getScopeArray();

    for (int i = 0; i < scopes.length; i++) {
      sb.append("\n");
      sb.append(pad.substring(0, indentation));
      sb.append("   Scope: " + scopes[i].getId() + "     ParentScope: " + scopes[i].getParent() + " \n");

      PptDataDocument.PptData.Scope.Entity[] entities = scopes[i].getEntityArray();
      for (int j = 0; j < entities.length; j++) {
        sb.append(pad.substring(0, indentation));
        sb.append("      Entity: " + entities[j].getId() + "\t\tParentEntity: " + entities[j].getParent()
            + "\n");

        PptDataDocument.PptData.Scope.Entity.Parm[] parms = entities[j].getParmArray();
        for (int k = 0; k < parms.length; k++) {
          sb.append(pad.substring(0, indentation));
          sb.append("         Parm: " + pad(parms[k].getDesc(), 25) + "      " + parms[k].getDeviceId() + "  =  "
              + parms[k].getValue() + "\n");
        }

      }
    }

    return sb.toString();
  }

}
