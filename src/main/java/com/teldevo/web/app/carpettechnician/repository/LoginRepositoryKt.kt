/*
 * Defines a file-private log tag; private top-level scope keeps it from clashing with same-named
 * TAG constants in this package.
 */
package com.teldevo.web.app.carpettechnician.repository

private const val TAG = "LoginRepository"
