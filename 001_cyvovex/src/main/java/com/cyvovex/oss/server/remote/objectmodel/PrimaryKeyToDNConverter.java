package com.cyvovex.oss.server.remote.objectmodel;

import com.cyvovex.oss.server.application.inventory.client.CircuitPackR7MORDN;
import com.cyvovex.oss.server.application.inventory.client.EquipmentHolderMORDN;
import com.cyvovex.oss.server.application.inventory.client.ManagedElementR7MORDN;
import com.cyvovex.oss.server.application.inventory.client.PortR7MORDN;
import com.cyvovex.oss.server.remote.objectmodel.crossconnect.XConPK;
import com.cyvovex.oss.server.remote.objectmodel.crossconnect.mo.CTPMORDN;
import com.cyvovex.oss.server.remote.objectmodel.crossconnect.mo.XConMORDN;
import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.dn.DNFactory;
import com.cyvovex.oss.server.remote.objectmodel.dn.EquipmentHolderRDN;
import com.cyvovex.oss.server.remote.objectmodel.dn.RDN;
import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;
import com.cyvovex.oss.server.remote.objectmodel.dn.TPRDN;
import com.cyvovex.oss.server.remote.objectmodel.inventory.CircuitPackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.PortPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.RackPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ShelfPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.SlotPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.CTPPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TPPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.mo.TTPMORDN;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.UPSRConfigPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.mo.PGMMORDN;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.mo.PGMORDN;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.mo.UPSRConfigMORDN;
import com.cyvovex.shared.type.inventory.EquipmentHolderType;

import java.lang.reflect.Constructor;

/**
 * Utility to convert a PrimaryKey to a DN and vice versa.
 *
 */
public final class PrimaryKeyToDNConverter {

    /**
     * A single shared factory builds every RDN and DN in this class.
     */
    private static final DNFactory dnFact = DNFactory.getInstance();

    /**
     *  private constructor (no instances allowed)
     */
    private PrimaryKeyToDNConverter() {
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param pk The PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(PrimaryKey pk) {
        // The first matching instanceof wins, so a subtype must be tested before any of its
        // supertypes. TPPK comes last and also covers CTPPK and TTPPK.
        if (pk instanceof ManagedElementPK) {
            return toDN((ManagedElementPK) pk);
        } else if (pk instanceof RackPK) {
            return toDN((RackPK) pk);
        } else if (pk instanceof ShelfPK) {
            return toDN((ShelfPK) pk);
        } else if (pk instanceof SlotPK) {
            return toDN((SlotPK) pk);
        } else if (pk instanceof CircuitPackPK) {
            return toDN((CircuitPackPK) pk);
        } else if (pk instanceof PortPK) {
            return toDN((PortPK) pk);
        } else if (pk instanceof XConPK) {
            return toDN((XConPK) pk);
        } else if (pk instanceof PGPK) {
            return toDN((PGPK) pk);
        } else if (pk instanceof PGMPK) {
            return toDN((PGMPK) pk);
        } else if (pk instanceof UPSRConfigPK) {
            return toDN((UPSRConfigPK) pk);
        } else if (pk instanceof TPPK) {
            return toDN((TPPK) pk);
        }
        // Group and any other PK types land here.
        throw new IllegalArgumentException("PK " + pk + " cannot be translated to a DN");
    }
    
    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param mePK The PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(ManagedElementPK mePK) {
        // A managed element is the root of every DN, so it has no parent DN.
        RDN rdn = dnFact.createRDN(ManagedElementR7MORDN.getInstance(), mePK.getEntityIdIndexFullString());
        return dnFact.createDN(rdn);
    }

     /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param bayPK The Rack PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(RackPK bayPK) {
        return createEquipmentHolderDN(bayPK, EquipmentHolderType.BAY);
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param shelfPK The Shelf PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(ShelfPK shelfPK) {
        String pkStr = shelfPK.pkStr;
        // For pkStr "x.y.z" the last element is "z". With no '.', lastIndexOf gives -1 and the
        // substring is the whole string.
        int startOfLastElement = pkStr.lastIndexOf('.');
        String lastElement = pkStr.substring(startOfLastElement + 1);
        // Sub-shelf and remote-shelf prefixes are tested first; anything else is treated as a
        // plain shelf.
        if (lastElement.startsWith(EquipmentHolderType.SUB_SHELF.getPKPrefixString())) {
            return createEquipmentHolderDN(shelfPK, EquipmentHolderType.SUB_SHELF);
        } else if (lastElement.startsWith(EquipmentHolderType.REMOTE_SHELF.getPKPrefixString())) {
            return createEquipmentHolderDN(shelfPK, EquipmentHolderType.REMOTE_SHELF);
        } else {
            return createEquipmentHolderDN(shelfPK, EquipmentHolderType.SHELF);
        }
    }
    
    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param slotPK The Slot PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(SlotPK slotPK) {
        String pkStr = slotPK.pkStr;
        int startOfLastElement = pkStr.lastIndexOf('.');
        String lastElement = pkStr.substring(startOfLastElement + 1);
        // Any last element without the sub-slot prefix becomes a plain slot.
        if (lastElement.startsWith(EquipmentHolderType.SUB_SLOT.getPKPrefixString())) {
            return createEquipmentHolderDN(slotPK, EquipmentHolderType.SUB_SLOT);
        } else {
            return createEquipmentHolderDN(slotPK, EquipmentHolderType.SLOT);
        }
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param cpPK The CircuitPack PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(CircuitPackPK cpPK) {
        // Both circuit packs and ports take their parent DN from whatever type getParentPK
        // returns.
        return createDN(cpPK, CircuitPackR7MORDN.getInstance());
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param portPK The Port PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(PortPK portPK) {
        return createDN(portPK, PortR7MORDN.getInstance());
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param xconPK The XCon PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(XConPK xconPK) {
        //Build the DN differently than with the generic "createDN", this is the case because we use
        //XconMORDN instead of XConR7MORDN between the parent and the XCon DN.
        ManagedElementPK mePK = (ManagedElementPK)xconPK.getParentPK();
        // The parent must be a ManagedElementPK, otherwise the cast above throws
        // ClassCastException.
        DN meDN = PrimaryKeyToDNConverter.toDN(mePK);
        // XCon, PG, PGM and UPSR config RDNs use getEntityIdIndexString, while the generic
        // builders use getEntityIdIndexFullString.
        RDN rdn = dnFact.createRDN(XConMORDN.getInstance(), xconPK.getEntityIdIndexString());
        return dnFact.createDN(meDN, rdn);
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param pgPK The PG PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(PGPK pgPK) {
        //Build the DN differently than with the generic "createDN", this is the case because we use
        //PGMORDN instead of PGR7MORDN between the parent and the PG DN.
        ManagedElementPK mePK = (ManagedElementPK)pgPK.getParentPK();
        DN meDN = PrimaryKeyToDNConverter.toDN(mePK);
        RDN rdn = dnFact.createRDN(PGMORDN.getInstance(), pgPK.getEntityIdIndexString());
        return dnFact.createDN(meDN, rdn);
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param pgmPK The PGM PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(PGMPK pgmPK) {
        // A PGM hangs under its PG, so its DN is the PG DN plus one more RDN.
        PGPK pgPK= (PGPK)pgmPK.getParentPK();
        DN pgDN = PrimaryKeyToDNConverter.toDN(pgPK);
        RDN rdn = dnFact.createRDN(PGMMORDN.getInstance(), pgmPK.getEntityIdIndexString());
        return dnFact.createDN(pgDN, rdn);
    }

    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param configPK The config PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(UPSRConfigPK configPK) {
        // The parent must be a ManagedElementPK, otherwise the cast throws ClassCastException.
        ManagedElementPK mePK= (ManagedElementPK)configPK.getParentPK();
        DN meDN = PrimaryKeyToDNConverter.toDN(mePK);
        RDN rdn = dnFact.createRDN(UPSRConfigMORDN.getInstance(), configPK.getEntityIdIndexString());
        return dnFact.createDN(meDN, rdn);
    }
    
    /**
     * Returns the distinguish name corresponding to the given primary key.
     *
     * @param tpPK The Termination Point PK to convert to a DN.
     * @return The equivalent DN.
     */
    public static DN toDN(TPPK tpPK) {
    	
    	DN parentDN;
        PrimaryKey parentPK = tpPK.getParentPK();
        // Any parent other than a port, circuit pack or managed element must be a TTPPK, or the
        // cast below throws ClassCastException. A TTP parent converts recursively until one of the
        // other three is reached.
        if (parentPK instanceof PortPK) {
        	parentDN = toDN((PortPK)parentPK);
        } else if (parentPK instanceof CircuitPackPK) {
        	parentDN = toDN((CircuitPackPK)parentPK);
        } else if (parentPK instanceof ManagedElementPK) {
        	parentDN = toDN((ManagedElementPK)parentPK);
        } else {
        	parentDN = toDN((TTPPK)parentPK);
        }

        // The prefix part of the entity id becomes the TP layer, and the index part becomes the
        // instance id.
        String layer = tpPK.getEntityIdPrefixString();
        String instanceId = tpPK.getEntityIdIndexString();
        TPRDN tprdn;
        // Every TPPK that is not a CTPPK is given a TTP RDN.
        if (tpPK instanceof CTPPK) {
        	tprdn = dnFact.createTPRDN(CTPMORDN.getInstance(), layer, instanceId);
        } else {
        	tprdn = dnFact.createTPRDN(TTPMORDN.getInstance(), layer, instanceId);
        }
        return dnFact.createDN(parentDN, (RDN) tprdn);
    }
    
    /**
     * Returns a standard object model and/or resource DN (non-equipment holder) associated with a specified PK.
     *
     * @param pk the PK of the object associated with the DN
     * @param rdnType the RDN type of the object
     * @return a standard object model and/or resource DN
     */
    private static DN createDN(PrimaryKey pk, RDNType rdnType) {
        // Goes through the toDN dispatcher, so any parent type that toDN(PrimaryKey) rejects fails
        // here too.
        PrimaryKey parentPK = pk.getParentPK();
        DN parentDN = toDN(parentPK);
        RDN rdn = dnFact.createRDN(rdnType, pk.getEntityIdIndexFullString());
        return dnFact.createDN(parentDN, rdn);
    }

    /**
     * Returns an equipment holder DN associated with a specified PK.
     *
     * @param pk the PK of the object associated with the DN
     * @param equipmentHolderType the equipment holder type associated with the DN
     * @return an equipment holder DN
     */
    private static DN createEquipmentHolderDN(PrimaryKey pk, EquipmentHolderType equipmentHolderType) {
        PrimaryKey parentPK = pk.getParentPK();
        DN parentDN = toDN(parentPK);
        RDN rdn = dnFact.createEquipmentHolderRDN(equipmentHolderType, pk.getEntityIdIndexFullString());
        return dnFact.createDN(parentDN, rdn);
    }

    /**
     * Creates the PK from the specified DN.  Note that the
     * <code>TTPPK</code> specializations cannot be created using this
     * method.
     *
     * @param pkClass the class associated with the PK to be created
     * @param dn distinguished name associated with the created PK
     * @return primary key created from the specified DN
     * @throws IllegalArgumentException if pkClass or dn is null or is an
     *             unsupported class
     */
    public static <T extends PrimaryKey> T toPrimaryKey(Class<T> pkClass, DN dn) {
        // Class matching is exact, so a subclass of a listed PK class is rejected as unsupported.
        if (pkClass == null) {
            throw new IllegalArgumentException("Argument 'pkClass' is null");
        } else if (dn == null) {
            throw new IllegalArgumentException("Argument 'dn' is null");
        } else if (pkClass.equals(ManagedElementPK.class)) {
            assertDNType(dn, ManagedElementR7MORDN.getInstance());
        } else if (pkClass.equals(TTPPK.class)) {
            assertDNType(dn, TTPMORDN.getInstance());
        } else if (pkClass.equals(PortPK.class)) {
            assertDNType(dn, PortR7MORDN.getInstance());
        } else if (pkClass.equals(CircuitPackPK.class)) {
            assertDNType(dn, CircuitPackR7MORDN.getInstance());
        } else if (pkClass.equals(ShelfPK.class)) {
            // Only the plain SHELF and SLOT types pass. Sub-shelf, remote-shelf and sub-slot DNs,
            // which toDN can produce, throw here.
            assertEquipmentHolderType(dn, EquipmentHolderType.SHELF);
        } else if (pkClass.equals(SlotPK.class)) {
            assertEquipmentHolderType(dn, EquipmentHolderType.SLOT);
        } else if (pkClass.equals(CTPPK.class)) {
            assertDNType(dn, CTPMORDN.getInstance());
        } else if (pkClass.equals(XConPK.class)) {
            assertDNType(dn, XConMORDN.getInstance());
        } else if (pkClass.equals(PGPK.class)) {
            assertDNType(dn, PGMORDN.getInstance());
        } else if (pkClass.equals(PGMPK.class)) {
            assertDNType(dn, PGMMORDN.getInstance());
        } else if (pkClass.equals(UPSRConfigPK.class)) {
            assertDNType(dn, UPSRConfigMORDN.getInstance());
        } else {
            throw new IllegalArgumentException("Unsupported PK type: " + pkClass);

        }

        // The check only validates the DN; the PK itself is built from the DN's PK string.
        return createPrimaryKey(pkClass, dn.toPKString());
    }

    /**
     * Asserts that the given DN type matches the expected.  If the DN type does
     * not match the expected, throws a <code>IllegalArgumentException</code>
     * indicating the error.
     *
     * @param dn distinguished name to be validated
     * @param expectedRDNType expected DN type
     * @throws IllegalArgumentException if the DN type does not match the
     *             expected
     */
    private static void assertDNType(DN dn, RDNType expectedRDNType) throws IllegalArgumentException {
        if (!expectedRDNType.equals(dn.getRDNType())) {
            throw new IllegalArgumentException("Wrong DN type provided. Required type: "
                    + expectedRDNType + "; Received type: " + dn.getRDNType());
        }
    }

    /**
     * Asserts that the given DN type matches the expected.  If the DN type does
     * not match the expected, throws a <code>IllegalArgumentException</code>
     * indicating the error.  An <code>EquipmentHolderDN</code> with a specific
     * equipment holder type is expected.
     *
     * @param dn distinguished name to be validated
     * @param expectedType expected equipment type
     * @throws IllegalArgumentException if the DN type does not match the
     *             expected
     */
    private static void assertEquipmentHolderType(DN dn, EquipmentHolderType expectedType)
            throws IllegalArgumentException {
        // The RDN type is checked first, so the cast below is reached only for equipment-holder
        // DNs.
        assertDNType(dn, EquipmentHolderMORDN.getInstance());
        EquipmentHolderRDN rdn = (EquipmentHolderRDN) dn.getRDN();
        if (!expectedType.equals(rdn.getEquipmentHolderType())) {
            throw new IllegalArgumentException("Wrong equipment holder type provided. Required type: "
                    + expectedType + "; Received type: " + rdn.getEquipmentHolderType());
        }
    }

    /**
     * Creates the PK reflectively through its <code>StringBuffer</code>
     * constructor. After it is constructed,
     * <code>initRootParentPKs(PrimaryKey)</code> is called to
     * initialize the rootPK and parentPK.
     *
     * @param pkClass PK class specifying the type of PK to create
     * @param pkString the PK string of the DN
     * @return PK constructed from the specified DN's PK string, or null
     */
    private static <T extends PrimaryKey> T createPrimaryKey(Class<T> pkClass, String pkString) {
        // Returns null instead of throwing for null input.
        if ((pkClass == null) || (pkString == null)) {
            return null;
        }
        T pk = null;

        try {
            Class<?>[] ctorParams = { StringBuffer.class };
            // getConstructor finds public constructors only, so the PK class needs a public
            // StringBuffer constructor.
            Constructor<T> ctor = pkClass.getConstructor(ctorParams);

            StringBuffer buffer = new StringBuffer(pkString);
            Object[] instanceParams = { buffer };
            // Any reflection or constructor failure is swallowed, and the method then returns
            // null.
            pk = ctor.newInstance(instanceParams);
        } catch (Exception e){
            // construction failures leave pk null
        }
        // A null pk throws inside initRootParentPKs, and that exception is swallowed there.
        initRootParentPKs(pk);
        return pk;
    }

    /**
     * Initializes the rootPK and parentPK of the pk instance.
     *
     * @param pk the newly created pk to initialize
     */
    private static void initRootParentPKs(PrimaryKey pk) {
        try {
            // Both calls are made only for their initialization effect; the return values are
            // discarded.
            pk.getParentPK();
            pk.getRootPK();
        } catch (Exception e) {
            // ignored
        }
    }
}
