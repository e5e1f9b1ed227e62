/*
 * Gives this package its own conversation list screen, inheriting all behavior.
 */
package com.quaderix.zjyxC.activity.Stores

import io.rong.imkit.fragment.ConversationListFragment

class MainGropConeversationFragment2 : ConversationListFragment()
