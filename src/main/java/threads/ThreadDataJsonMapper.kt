/*
 * Wraps the given thread data in a new JSON object under the key "thread".
 */
package threads

import org.json.JSONObject

private object ThreadDataJsonMapper : (JSONObject) -> JSONObject {

    override fun invoke(threadData: JSONObject): JSONObject = JSONObject().put("thread", threadData)
}
