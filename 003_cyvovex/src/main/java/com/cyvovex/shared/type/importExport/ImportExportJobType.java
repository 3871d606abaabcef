/*
 * Names the import and export jobs, each mapped to a fixed job identifier string.
 */
package com.cyvovex.shared.type.importExport;

public enum ImportExportJobType {
    IMPORT_USER_JOB ("ImportUserMgmtUserJob"),
    IMPORT_USERGROUP_JOB ("ImportUserMgmtUserGroupJob"),
    IMPORT_ROLE_JOB ("ImportUserMgmtRoleJob"),
    IMPORT_POLICY_JOB ("ImportUserMgmtUserPolicyJob"),
    EXPORT_USER_JOB ("ExportUserJob"),
    EXPORT_USERGROUP_JOB ("ExportUserGroupJob"),
    EXPORT_ROLE_JOB ("ExportRoleJob"),
    EXPORT_POLICY_JOB ("ExportSecurityPolicyJob"),
    EXPORT_NES_JOB ("ExportNEsJob"),
    EXPORT_NEGROUP_JOB ("ExportNEGroupJob"),
    IMPORT_NEGROUP_JOB ("ImportNEGroupJob");

    private String label;

    private ImportExportJobType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Because toString is overridden, string concatenation and String.valueOf yield the
     * identifier: for example, EXPORT_ROLE_JOB prints as "ExportRoleJob", not as its constant
     * name.
     */
    @Override
    public String toString() {
        return label;
    }
}
