package com.telrivel.common.db

import io.objectbox.BoxStore

/** Base of the DAOs: holds the app's one ObjectBox store, from which callers open boxes. */
open class BaseDao(val boxStore: BoxStore)
