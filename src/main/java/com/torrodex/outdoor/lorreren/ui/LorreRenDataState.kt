package com.torrodex.outdoor.lorreren.ui

import app.route.model.LorreRen

/** The route sheet last loaded for the screen, with its download state; null while none loaded. */
class LorreRenDataState(val lorreRen: LorreRen?)
