/*
 * Two kinds of lesson entry; FILE matches the literal that LessonDao.search filters on.
 */
package com.melvoto.memo.db

enum class FIleType{
    FILE,
    FOLDER
}
