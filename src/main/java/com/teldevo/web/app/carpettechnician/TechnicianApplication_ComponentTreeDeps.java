/*
 * An empty package-private class with no fields or methods.
 */
package com.teldevo.web.app.carpettechnician;

class TechnicianApplication_ComponentTreeDeps {
}
