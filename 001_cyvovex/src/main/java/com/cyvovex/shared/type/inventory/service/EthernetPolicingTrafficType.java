/*
 * Traffic categories: ingress and egress, each also split by PCP value 0 to 7, plus broadcast,
 * multicast and unknown unicast.
 */
package com.cyvovex.shared.type.inventory.service;

public enum EthernetPolicingTrafficType {
        INGRESS("Ingress"),

        /**
         * The digit after CS matches the PCP value named in the label, so INGRESS_CS5 covers PCP
         * 5.
         */
        INGRESS_CS0("Ingress CoS0(PCP=0)"),
        INGRESS_CS1("Ingress CoS1(PCP=1)"),
        INGRESS_CS2("Ingress CoS2(PCP=2)"),
        INGRESS_CS3("Ingress CoS3(PCP=3)"),
        INGRESS_CS4("Ingress CoS4(PCP=4)"),
        INGRESS_CS5("Ingress CoS5(PCP=5)"),
        INGRESS_CS6("Ingress CoS6(PCP=6)"),
        INGRESS_CS7("Ingress CoS7(PCP=7)"),

        EGRESS("Egress"),

        EGRESS_CS0("Egress CoS0(PCP=0)"),
        EGRESS_CS1("Egress CoS1(PCP=1)"),
        EGRESS_CS2("Egress CoS2(PCP=2)"),
        EGRESS_CS3("Egress CoS3(PCP=3)"),
        EGRESS_CS4("Egress CoS4(PCP=4)"),
        EGRESS_CS5("Egress CoS5(PCP=5)"),
        EGRESS_CS6("Egress CoS6(PCP=6)"),
        EGRESS_CS7("Egress CoS7(PCP=7)"),

        BROADCAST("Broadcast"),
        MULTICAST("Multicast"),
        UNKNOWN_UNICAST("Unknown Unicast");

        private String displayString;

        private EthernetPolicingTrafficType(String displayString) {
            this.displayString = displayString;
        }

        /**
         * Gives the readable label; toString is not overridden, so it still returns the constant
         * name, such as INGRESS_CS3.
         */
        public String toDisplayString() {
            return displayString;
        }
}
