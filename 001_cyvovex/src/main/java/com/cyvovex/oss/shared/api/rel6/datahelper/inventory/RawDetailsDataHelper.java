package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.crossconnect.XConPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.SlotPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.CTPPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.CPType;
import com.cyvovex.oss.shared.type.CTP;
import com.cyvovex.oss.shared.type.NEType;
import com.cyvovex.oss.shared.type.PortType;
import com.cyvovex.oss.shared.type.ShelfType;
import com.cyvovex.oss.shared.type.SlotType;
import com.cyvovex.oss.shared.type.TTP;
import com.cyvovex.oss.shared.type.TraffPG;
import com.cyvovex.oss.shared.type.TraffPGM;
import com.cyvovex.oss.shared.type.XCon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A DataHelper for raw details of a managed object, identified by its
 * mandatory PrimaryKey (moPK) and type (moType).
 */
public class RawDetailsDataHelper extends AdapterResponseDataHelperImpl {
        
    /**
     * The general subclass constructor.
     * @param data
     * @throws MissingMandatoryAttrException
     */
    public RawDetailsDataHelper( Map data ) 
            throws MissingMandatoryAttrException {

        // The superclass does general initialization of the inherited attributes.
        super( data );
        
        // Check and validate specific attributes of the subclass.
        this.enforceMandatoryAttr( "moPK" );
        // Only the key and type are mandatory. The rest of the map is kept as given and not
        // checked.
        this.enforceMandatoryAttr( "moType" );
    }

    /**
     * For this DataHelper implementation, we will only check the validity of the PrimaryKey
     * and its class, and the type Enum.
     * @return As specced in AdapterResponseDataHelper
     */
    @Override
    public Map checkAllAttributes(Map attributes) {
        Map resultMap;

        // A null argument means the helper checks its own data map.
        if (attributes == null) attributes = this.data;
        resultMap = new LinkedHashMap();
        
        // The same list variable is reused for the key classes and then for the type constants.
        List allowedVals = new ArrayList();

        // moPK: mandatory PrimaryKey, one of the listed key classes.
        allowedVals.add(ManagedElementPK.class);
        allowedVals.add(ShelfPK.class);
        allowedVals.add(SlotPK.class);
        allowedVals.add(CircuitPackPK.class);
        allowedVals.add(PortPK.class);
        allowedVals.add(TTPPK.class);
        allowedVals.add(CTPPK.class);
        allowedVals.add(XConPK.class);
        allowedVals.add(PGPK.class);
        allowedVals.add(PGMPK.class);
        // The declared class is the common PrimaryKey type, and the list names the ten concrete
        // key classes used for moPK.
        this.checkClassAttribute( "moPK", attributes, PrimaryKey.class, allowedVals, true, resultMap );
        
        // Mandatory assertion of all Enum types for use in this encoding.
        allowedVals = new ArrayList();
        allowedVals.add( NEType.UNKNOWN );
        allowedVals.add( ShelfType.UNKNOWN );
        allowedVals.add( SlotType.UNKNOWN );
        allowedVals.add( CPType.UNKNOWN );
        allowedVals.add( PortType.UNKNOWN );
        allowedVals.add( TTP.UNKNOWN );
        allowedVals.add( CTP.UNKNOWN );
        allowedVals.add( XCon.UNKNOWN );
        allowedVals.add( TraffPG.UNKNOWN );
        allowedVals.add( TraffPGM.UNKNOWN );
        // The class argument is null, so the only per-type information passed is this list of
        // UNKNOWN constants, one for each of the ten enum types, matching the ten key classes
        // above.
        this.checkClassAttribute( "moType", attributes, null, allowedVals, true, resultMap );
        return resultMap;

    }
}
