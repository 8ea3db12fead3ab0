/*
 * Declares only a private log tag, visible within this file alone.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

private const val TAG = "DialogCustomerExist"
