package com.teldevo.web.app.carpettechnician.util

import java.text.DecimalFormat
import java.text.NumberFormat

/** Amounts with thousands separators, e.g. 1,250,000. */
val NUMBER_FORMAT: NumberFormat = DecimalFormat("#,###")
