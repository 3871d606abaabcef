package com.cyvovex.oss.shared.ppt;

import com.cyvovex.oss.shared.workflow.pptDataSchema.PptDataDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This holds a set of PPTConfigData descriptor documents and can be used to determine which of the documents to use
 * when retrieving parameter or credential data
 */
public class PPTConfigDataContainer implements Serializable
{
    private final static long serialVersionUID = 1L;

    // These hold entity type, parms, and credentials and are in order of lowest priority to highest
    private ArrayList pptData = new ArrayList();

    public PPTConfigDataContainer() { }

    /**
     * Adds a new data file at the next highest priority level and checks that it is compatible.
     */
    public void addConfigData(PPTConfigData doc) throws ConfigDataException
    {
        // isCompatible always returns true at present, so this method never throws.
        if (isCompatible(doc))
        {
            pptData.add(doc);
        }
        else
        {
            String s = "Incompatible PPTConfigData";
            throw new ConfigDataException(s,null, PPTResourceKeys.ppt_incompatibleConfigData,null);
        }
    }

    /**
     * Run through each of the scopes and entities and make sure that for each scope there is a parent scope in a lower
     * priority descriptor document and for each entity there is a parent entity either within this scope or a parent
     * scope in a lower priority descriptor document.
     * @return a collection of strings containing errors (empty is okay)
     */
    public Collection validate()
    {
        ArrayList errs = new ArrayList();
        // A parent scope must sit in a strictly lower-priority document (indices below i). Any
        // non-empty parent named in document 0 is therefore always reported. An empty parent id
        // marks a root scope and is skipped.
        for (int i = pptData.size() - 1; i >= 0; i--)
        {
            PPTConfigData currFile = (PPTConfigData)pptData.get(i);
            Collection scopes = currFile.getAllParentScopeIds();
            Iterator iter1 = scopes.iterator();
            while(iter1.hasNext())
            {
                String scopeName = (String)iter1.next();
                if (!scopeName.equals(""))
                {
                    int j = i - 1;
                    boolean foundParentScope = false;
                    while(j >= 0 && !foundParentScope)
                    {
                        PPTConfigData prevFile = (PPTConfigData)pptData.get(j);
                        PptDataDocument.PptData.Scope scope = prevFile.getScopeExact(scopeName);
                        if (scope != null)
                        {
                            foundParentScope = true;
                        }
                        else
                        {
                            j--;
                        }
                    }
                    if (!foundParentScope)
                    {
                        errs.add("Unable to find parent('" + scopeName + "') for scope '" +
                                currFile.getChildScopeId(scopeName) + "' in file '" + currFile.getDocName() + "'");
                    }
                    else
                    {
                        // Entities are checked only once the parent scope was found at index j.
                        // Their parents are looked up under that parent scope in documents j down
                        // to 0.
                        Collection entities = currFile.getAllParentEntityIds(currFile.getChildScopeId(scopeName));
                        Iterator iter2 = entities.iterator();
                        while(iter2.hasNext())
                        {
                            String entityName = (String)iter2.next();
                            if (!entityName.equals(""))
                            {
                                boolean foundParentEntity = false;
                                // run from the highest priority to the lowest
                                for (int k = j; k >= 0 && !foundParentEntity;k--) {
                                    PPTConfigData prevFile = (PPTConfigData)pptData.get(k);
                                    PptDataDocument.PptData.Scope.Entity entity =
                                            prevFile.getEntityExact(scopeName,entityName);
                                    if (entity != null)
                                    {
                                        foundParentEntity = true;
                                    }
                                }
                                if (!foundParentEntity)
                                {
                                    errs.add("Unable to find parent('" + entityName + "') for entity '" +
                                            currFile.getChildEntityId(currFile.getChildScopeId(scopeName),entityName) +
                                            "' in Scope '" + currFile.getChildScopeId(scopeName) + "' in file '" +
                                            currFile.getDocName() + "'");
                                }
                            }
                        }

                    }
                }

            }
        }
        return errs;
    }

    /**
     * Return an array containing the scopeId and entityId encoded in the descriptor documents that correspond
     * to the neId/entityId passed in.  The order is: 0 - ScopeId, 1 - EntityId.
     */
    public String[] getMatchingScopeAndEntityIds(String neId, String entityId)
    {
        PptDataDocument.PptData.Scope scope = null;
        int scopeLevel = 0;
        String scopeName = "";
        // run from the highest priority to the lowest
        for (int i = pptData.size() - 1; i >= 0; i--) {
            scope = ((PPTConfigData)pptData.get(i)).getScopeExact(neId);
            if (scope != null) {
                scopeLevel = i;
                scopeName = scope.getId();
                break;
            }
        }
        // Wildcard scopes are tried only when no document has an exact match, so an exact match in
        // a low-priority document beats a wildcard in a higher one.
        if (scope == null) { // try to find a wildcard
            // run from the highest priority to the lowest
            for (int i = pptData.size() - 1; i >= 0; i--) {
                scope = ((PPTConfigData)pptData.get(i)).getScopeWC(neId);
                if (scope != null) {
                    scopeLevel = i;
                    scopeName = scope.getId();
                    break;
                }
            }
        }
        // Null when no scope matches; no entity search is attempted.
        if (scope == null) return null;

        PptDataDocument.PptData.Scope.Entity entity = null;
        int entityLevel = 0;
        String entityName = "";
        // Walk down from the matched scope's document. Documents lacking searchScope are skipped.
        // When the scope exists but lacks the entity, its parent becomes searchScope and is looked
        // for from the next lower document, not the same one. An empty parent ends the walk.
        String searchScope = scopeName;
        // run from the highest priority to the lowest
        for (int i = scopeLevel; i >= 0; i--)
        {
            PPTConfigData cd = (PPTConfigData)pptData.get(i);
            PptDataDocument.PptData.Scope s = cd.getScopeExact(searchScope);
            if (s != null) {
                entity = cd.getEntityExact(searchScope,entityId);
                if (entity != null) {
                    entityLevel = i;
                    entityName = entity.getId();
                    break;
                } else {
                    searchScope = s.getParent();
                }
            }
            if (searchScope.equals("")) break;
        }
        // now try to find a wildcard
        if (entity == null)
        {
            // Wildcard entities are tried only when no exact entity was found along the parent
            // chain. The chain restarts at the matched scope.
            searchScope = scopeName;
            // run from the highest priority to the lowest
            for (int i = scopeLevel; i >= 0; i--) {
                PPTConfigData cd = (PPTConfigData)pptData.get(i);
                PptDataDocument.PptData.Scope s = cd.getScopeExact(searchScope);
                if (s != null) {
                    entity = cd.getEntityWC(searchScope,entityId);
                    if (entity != null) {
                        entityLevel = i;
                        entityName = entity.getId();
                        break;
                    } else {
                        searchScope = s.getParent();
                    }
                }
                if (searchScope.equals("")) break;
            }
        }

        if (entity == null) return null;
        // The ids are taken from the matched scope and entity in the documents, not copied from
        // the arguments.
        return new String[] {scopeName,entityName};
    }

    private String getDataExact(String neId, String entityId, String parmId)
    {
        // run from the highest priority to the lowest
        for (int i = pptData.size() - 1; i >= 0; i--)
        {
            // The first non-null value wins, highest priority first.
            String value = ((PPTConfigData)pptData.get(i)).getDataExact(neId,entityId,parmId);
            if (value != null) return value;

            String parentScope = ((PPTConfigData)pptData.get(i)).getParentScopeId(neId);
            String parentEntityId = ((PPTConfigData)pptData.get(i)).getParentEntityId(neId,entityId);
            // With no parent entity, the same entity id is looked up under the parent scope.
            if (parentEntityId == null) parentEntityId = entityId;

            // Once a document names a parent scope for neId, the result comes from the parent,
            // even if that is null. Lower-priority documents are not consulted. getData resolves
            // the parent again, wildcards included.
            if (parentScope != null) return getData(parentScope,parentEntityId,parmId);
        }
        return null;
    }

    public String getData(String neId, String entityId, String parmId)
    {
        String[] match = getMatchingScopeAndEntityIds(neId,entityId);

        // Unmatched ids give null rather than an exception.
        if (match == null) return null;

        return(getDataExact(match[0],match[1],parmId));
    }


    public Map<String,String> getAllData(String neId,String entityId)
    {
        String[] match = getMatchingScopeAndEntityIds(neId,entityId);

        Map<String,String> paraMap = new HashMap<String,String>();

        // Unmatched ids give an empty map, not null.
        if (match != null)  {
            getAllData(match[0],match[1], paraMap);
        }

        return paraMap;
    }

    private void getAllData(String neId, String entityId, Map<String,String> data)
    {
        // run from the highest priority to the lowest
        for (int i = pptData.size() - 1; i >= 0; i--)   {
            // Unlike getDataExact, every document is merged. Recursion happens for each document
            // that names a parent, so one parent chain can be visited several times. A key found
            // first, at the higher priority, keeps its value.
            Map<String,String> parms = ((PPTConfigData)pptData.get(i)).getAllDataExact(neId,entityId);
            if (parms.size() > 0) {
                parms.forEach(data::putIfAbsent);
            }
            String parentScope = ((PPTConfigData)pptData.get(i)).getParentScopeId(neId);
            String parentEntityId = ((PPTConfigData)pptData.get(i)).getParentEntityId(neId,entityId);
            if (parentEntityId == null) parentEntityId = entityId;
            if (parentScope != null) {
                getAllData(parentScope,parentEntityId, data);
            }
        }
    }

    /**
     * Every document is accepted and combined with those already held.
     */
    public boolean isCompatible(PPTConfigData cd)
    {
        // for now we will accept any config data and combine it with what is already there.
        return true;
    }

    /**
     * Returns parameter names only, without values. The result is an empty array when nothing
     * matches.
     */
    @Deprecated
    public String[] getAllParms(String neId, String entityId)
    {
        HashMap rtrvResult = new HashMap();
        
        // first must find the scope and entity names based on wild cards etc, then use these
        String[] match = getMatchingScopeAndEntityIds(neId,entityId);

        if (match != null) 
        {        
        	getAllParms(match[0],match[1],rtrvResult);
        }
        
        return toArray(rtrvResult);
    }

    private void getAllParms(String neId, String entityId, HashMap rtrvResult)
    {
        // run from the highest priority to the lowest
        for (int i = pptData.size() - 1; i >= 0; i--)
        {
        	String[] parms =
                ((PPTConfigData)pptData.get(i)).getAllParmsExact(neId,entityId);
        	if (parms != null)
            {
                // The map acts as a set (name maps to itself), so names repeated across documents
                // and parents appear once.
                add2List(rtrvResult, parms);
            }

            String parentScope = ((PPTConfigData)pptData.get(i)).getParentScopeId(neId);
            String parentEntityId =
            		((PPTConfigData)pptData.get(i)).getParentEntityId(neId,entityId);

            // if there is no parent entity then the current entity will "inherit" values from parent scope
            if (parentEntityId == null) parentEntityId = entityId;

            if (parentScope != null)
            {
                getAllParms(parentScope,parentEntityId,rtrvResult);
            }
        }
    }

    @Override
    public String toString()	{
        StringBuffer buf = new StringBuffer();
        // One line per document, lowest priority first.
        if (pptData.size() > 0) {
            for (int i = 0; i < pptData.size(); i++) {
                buf.append(pptData.get(i).toString() + "\n");
            }
        }   else {
            buf.append("PPTConfigDataContainer is empty");
        }
        return buf.toString();
    }

    //add a source list of parameter names to the target list of parameter names
    private HashMap add2List(HashMap target,String[] source) {
    	
		if(source == null)
			return target;
       
		if(target == null)
    		target = new HashMap();
    	
    	for(int i=0;i<source.length;i++)
    	{
    		//add the source to target map
    		target.put(source[i], source[i]);
    	}
    	
    	return target;
    }
    
    //convert the map to list of parameter names, no duplicates
    private String[] toArray(HashMap map) {
    	
    	if(map == null)
    		return null;
    		
    	// Names come out in HashMap iteration order, which is unspecified.
    	String[] strArray = new String[map.size()];
    	
    	Iterator it = map.keySet().iterator();
    	
    	int i = 0;
    	while(it.hasNext())
    	{
    		strArray[i] = (String)it.next();
    		i++;
    	} 
    	
    	return strArray;
    }

}
