package rewards

import memberapi.MemberApi
import org.json.JSONObject

/** One active reward of the member: what it gives, the code to use it with, and until when. */
class ActiveReward(
    val id: String,
    val title: String,
    val value: String,
    val code: String,
    val expirationDate: String,
)

/** The member's points, active rewards, and the cheapest reward of the catalogue with its price. */
class MemberRewards(
    val points: Int,
    val rewards: List<ActiveReward>,
    val cheapestRewardTitle: String,
    val cheapestRewardPoints: Int,
)

/**
 * The member's rewards as the member backend returns them for GET "/user/me/rewards"
 * ({points, rewards: [{id, title, value, code, expiration_date}], cheapest_reward: {title, points}}).
 * Blocking: call it off the main thread.
 */
fun fetchMemberRewards(): MemberRewards = parseMemberRewards(MemberApi.call("GET", "/user/me/rewards"))

/** Reads the member backend's rewards answer (see [fetchMemberRewards]). */
fun parseMemberRewards(text: String): MemberRewards {
    val json = JSONObject(text)
    val rewards = json.getJSONArray("rewards")
    val cheapest = json.getJSONObject("cheapest_reward")
    return MemberRewards(
        json.getInt("points"),
        (0 until rewards.length()).map {
            val reward = rewards.getJSONObject(it)
            ActiveReward(
                reward.getString("id"),
                reward.getString("title"),
                reward.getString("value"),
                reward.getString("code"),
                reward.getString("expiration_date")
            )
        },
        cheapest.getString("title"),
        cheapest.getInt("points")
    )
}
