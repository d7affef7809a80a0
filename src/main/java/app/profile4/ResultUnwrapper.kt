/*
 * Maps a successful profile response to its first name; codes 0 and 1 both cast to ProfileDto and
 * read the same field.
 */
package app.profile4

import account.dto.ProfileDto
import app.network.ValueWrapper

class ResultUnwrapper private constructor(private val code: Int) : (ValueWrapper<*>) -> String
{
	override fun invoke(value: ValueWrapper<*>): String =
		when (code)
		{
			0 -> (value as ValueWrapper<ProfileDto>).value.firstName
			else -> (value as ValueWrapper<ProfileDto>).value.firstName
		}

	companion object
	{
		val GET_FIRST_NAME_OR_ERROR = ResultUnwrapper(0)

		val SYNC_FIRSTNAME_WITH_OFFLINE_CACHE = ResultUnwrapper(1)
	}
}
