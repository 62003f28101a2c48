/*
 * Draws the member card as a clickable rounded box showing either the bundled default card, when
 * the URL is empty, or the remote image with that card as its placeholder. A white barcode strip
 * is added along the bottom when the member can show a barcode. That decision is worked out on
 * each composition from the member preferences, which are first migrated from the auto-login
 * preferences if that has not happened yet. A click opens the barcode screen only while the strip
 * is shown, and in inspection mode the strip is always shown and no preferences are read.
 */
package app.membercard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import c8.MemberBarcodeNavigator

import f2.customClickable

import coil.compose.AsyncImage

import config.AppConfig
import g2.Country

import n3.PreferenceKey
import n3.PreferenceMigrator
import n3.PreferenceType

import o3.PreferenceZone
import o3.PreferencesProvider

import p3.AutoLoginPreferences

import coil.request.ImageRequest

import t1.CardDrawables

import w3.TextUtils

@Composable
fun DefaultCardView(modifier: Modifier = Modifier, cardUrl: String) {

    val context = LocalContext.current

    val isShowBarcodeLogo = if (LocalInspectionMode.current) {
        true
    } else {
        val memberPref = PreferencesProvider.get(context, PreferenceZone.MemberZone, false)
        // When the migrator reports the member zone as not yet migrated, the listed keys are
        // copied over from the auto-login preferences. Each key carries its stored type so it is
        // read correctly, which is why gender is a Long.
        if (!PreferenceMigrator.isMigrated(memberPref)) {
            val autoLoginPref = AutoLoginPreferences.get(context)
            val keys: MutableList<PreferenceKey> = mutableListOf()

            PreferenceKey("com.login.member.typedef", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.fullname", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.gender", PreferenceType.Long).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.barcode", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.barcodetype", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.einvoicecarrier", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.first.name", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.last.name", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.email", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.birthday", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.cellphone", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.country.code", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceKey("com.login.member.country.profile.id", PreferenceType.String).let {
                keys.add(it)
            }
            PreferenceMigrator.migrate(memberPref, autoLoginPref, keys)
        }

        // With default card codes enabled, the default card code is preferred and the plain
        // barcode is used only when that code is empty; otherwise only the barcode is read.
        var barcode = if (AppConfig.isDefaultCardCodeEnabled()) {
            memberPref.getString("com.login.member.default.card.code", "")!!.run {
                ifEmpty {
                    memberPref.getString("com.login.member.barcode", "")!!
                }
            }
        } else {
            memberPref.getString("com.login.member.barcode", "")!!
        }
        var isBarcodeConditionPass = false
        // A barcode counts only if it has a barcode type and both config switches allow member
        // barcodes and the type; an empty barcode skips these checks.
        if (barcode.isNotEmpty()) {
            val barcodeType = memberPref.getString("com.login.member.barcodetype", "")!!
            isBarcodeConditionPass = barcodeType.isNotEmpty()
                    && AppConfig.isMemberBarcodeEnabled()
                    && AppConfig.isBarcodeTypeSupported()
        }
        if (isBarcodeConditionPass) {
            true
        } else {
            // As a fallback, the strip still shows without a usable barcode when the configured
            // country code maps to Country.Tw and an e-invoice carrier is stored.
            Country.from(AppConfig.getCountryCode()) == Country.Tw &&
                    TextUtils.hasValue(memberPref.getString("com.login.member.einvoicecarrier", ""))
        }
    }

    val onDefaultMemberCardClick: () -> Unit = {
        if (isShowBarcodeLogo) {
            // The cast requires the composition's context to be a FragmentActivity; any other
            // context type throws here.
            MemberBarcodeNavigator().open(context as FragmentActivity)
        }
    }


    // The 4 dp rounded clip is applied before the click handler, so the whole card, overlay
    // included, is the clickable area.
    Box(modifier = modifier.clip(shape = RoundedCornerShape(4.dp)).customClickable(onClick = onDefaultMemberCardClick)) {

        // An empty URL shows the bundled default card; otherwise it is the loading image's
        // placeholder.
        if (cardUrl.isEmpty()) {
            Image(
                painter = painterResource(id = CardDrawables.default_member_card),
                contentDescription = "default member card",
                contentScale = ContentScale.Crop
            )
        } else {
            AsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = ImageRequest.Builder(context).apply {
                    data(TextUtils.formatImageUrl(cardUrl))
                    placeholder(CardDrawables.default_member_card)
                }.build(),
                contentDescription = "Image",
                contentScale = ContentScale.Crop
            )
        }

        // This is drawn after the card image in the same Box, so the strip sits on top of the card
        // along its bottom edge at 80% opaque white.
        if (isShowBarcodeLogo) {
            // Barcode logo
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(color = Color.White.copy(alpha = 0.8f))
            ) {
                Image(
                    painter = painterResource(id = CardDrawables.icon_barcode),
                    contentDescription = "icon barcode",
                    modifier = Modifier
                        .height(16.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )

            }
        }
    }

}
