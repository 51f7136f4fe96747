/*
 * Wraps a single CommentTags value under the starTags field.
 */
package com.youdao.square.business.model.course

data class CommentTagsResult(val starTags: CommentTags)
