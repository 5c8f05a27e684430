/*
 * An activity that declares no members beyond those of AppCompatActivity.
 */
package com.jalrevio.kids.manage

import androidx.appcompat.app.AppCompatActivity

class ManageFamilyActivity : AppCompatActivity()
