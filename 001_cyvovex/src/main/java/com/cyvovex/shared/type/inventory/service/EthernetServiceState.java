/*
 * Service states Planned, Partial and Active; toString returns the label, and declaration order
 * gives ordinals 0, 1 and 2.
 */
package com.cyvovex.shared.type.inventory.service;

public enum EthernetServiceState {
        PLANNED("Planned"),
        PARTIAL("Partial"),
        ACTIVE("Active");

        private String displayString;

        private EthernetServiceState(String displayString) {
            this.displayString = displayString;
        }

        @Override
        public String toString() {
            return displayString;
        }
}
