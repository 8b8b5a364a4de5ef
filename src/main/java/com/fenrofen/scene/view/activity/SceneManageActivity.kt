/*
 * Lets the user reorder or delete the scenes of one kind, tap-to-run or automatic, chosen by the
 * int extra that start() puts in the intent. onCreate reads that kind, copies the cached scene
 * list from SceneHelper and builds the drag-enabled adapter or shows the empty layout. The
 * activity and its adapter share one list instance, so drag moves and deletions made in the
 * adapter are what complete() later saves as HomeScene entries before posting a sort-refresh
 * event. Deletion goes through a confirm dialog and ISceneDataModelImpl.deleteScene, and the row
 * is removed only on success.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.base.base.activity.BaseNoActionBarActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.HomeScene
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.scene.R
import com.fenrofen.scene.callback.ISceneEmptyResultCallback
import com.fenrofen.scene.databinding.ActivitySceneManageBinding
import com.fenrofen.scene.model.ISceneDataModelImpl
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneBean

class SceneManageActivity : BaseNoActionBarActivity() {

    private lateinit var adapter: SceneManageAdapter
    private var list: MutableList<SceneBean>? = ArrayList()
    private lateinit var binding: ActivitySceneManageBinding
    // 0 = tap-to-run scenes, anything else = automatic scenes
    @JvmField
    var type: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneManageBinding.inflate(layoutInflater)
        setToolbarLayout(binding.actionbar)
        setContentView(binding.getRoot())
        // getInt returns 0 when the extras exist but lack the key; when there are no extras at
        // all, type becomes null and every type == 0 check below takes the automatic branch.
        type = intent.extras?.getInt(FLAG_SCENE_MANAGE)
        binding.tvTitle.text = getText(if (type == 0) R.string.scene_add_tap_run else R.string.scene_main_auto_execute)
        // toMutableList makes a new list, so dragging and deleting here never reorder
        // SceneHelper's cached list itself; a null cache leaves list null, which initAdapter shows
        // as empty.
        list = if (type == 0) {
            SceneHelper.tapSceneList?.toMutableList()
        } else {
            SceneHelper.autoSceneList?.toMutableList()
        }
        initAdapter()
        binding.tvComplete.setOnClickListener { complete() }
    }

    private fun initAdapter() {
        // On a null or empty list the adapter is never initialised, so later code must go through
        // list rather than adapter.
        if (list.isNullOrEmpty()) {
            showEmpty()
        } else {
            binding.layoutEmpty.visibility = View.GONE
            binding.recyclerViewSceneManage.visibility = View.VISIBLE
            // The adapter receives the same list object, not a copy, which is why complete() sees
            // the dragged order.
            adapter = SceneManageAdapter(list!!)
            binding.recyclerViewSceneManage.layoutManager = LinearLayoutManager(this)
            val simpleCallback = object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    // Only vertical dragging is allowed; swipe flags of 0 turn swiping off for
                    // every row.
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    val swipeFlags = 0
                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    adapter.onMove(fromPosition, toPosition)
                    // Returning true tells ItemTouchHelper the move was applied, so the drag goes
                    // on from the new position.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }
            }

            val itemTouchHelper = ItemTouchHelper(simpleCallback)
            itemTouchHelper.attachToRecyclerView(binding.recyclerViewSceneManage)
            binding.recyclerViewSceneManage.adapter = adapter
        }
    }


    private fun showEmpty() {
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.recyclerViewSceneManage.visibility = View.GONE
    }

    private fun complete() {
        // With no scenes nothing is saved or posted and the screen just closes.
        if (!list.isNullOrEmpty()){
            if (type == 0){
                // The saved order is the list's current order; for example, dragging C above A and
                // B in [A, B, C] saves [C, A, B].
                CommonUtils.saveManualSceneSortList(list!!.map { HomeScene(it) })
            } else {
                CommonUtils.saveAutoSceneSortList(list!!.map { HomeScene(it) })
            }
            // Subscribers receive the kind so they can reload only the matching sort order.
            RxBus.getInstance().post(RxEvent.RefreshSceneSort(type!!))
        }
        finish()
    }


    inner class SceneManageAdapter(val list: MutableList<SceneBean>) : RecyclerView.Adapter<SceneManageAdapter.ViewHolder>() {


        fun onMove(fromPosition: Int, toPosition: Int) {
            // The view is told of the move before the backing list is updated; both must end up in
            // the same order so that complete() saves what the user sees.
            notifyItemMoved(fromPosition, toPosition)
            // The entry is removed and reinserted, as notifyItemMoved does with the row, so the
            // list matches the moved order even when the two positions are not neighbours.
            list.add(toPosition, list.removeAt(fromPosition))
        }

        override fun getItemCount(): Int = list.size


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(this@SceneManageActivity).inflate(R.layout.item_scene_manage, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // bean is captured when the row binds and later supplies isTuyaScene, while the id is
            // read again at confirm time through holder.adapterPosition because drags or earlier
            // deletions may have shifted the row.
            val bean = list[position]
            holder.tvSceneName.text = bean.name
            holder.ivDelete.setOnClickListener {
                CommonUtils.showDlg(this@SceneManageActivity,
                    getString(R.string.alert_tips),
                    getString(R.string.alert_scene_delete_des),
                    getString(R.string.com_ok), { dialog, _ ->
                        showLoading()
                        dialog.dismiss()
                        println("xxxid:" + list[holder.adapterPosition].getId() + " " + holder.adapterPosition)
                        val id = list[holder.adapterPosition].getId()
                        // The callbacks close the loading indicator on both paths; on error the
                        // list and rows stay unchanged.
                        ISceneDataModelImpl.deleteScene(id, object : ISceneEmptyResultCallback {
                            override fun onError(code: String, error: String) {
                                dismissLoading()
                                showToast(R.string.toast_fail)
                            }

                            override fun onSuccess() {
                                // The entry is removed at the holder's position when the delete
                                // succeeds, and notifyDataSetChanged then rebinds every row so
                                // positions match the shorter list.
                                list.removeAt(holder.adapterPosition)
                                notifyDataSetChanged()
                                // Every deletion asks scene screens of this kind to refresh; only
                                // tap-to-run deletions also refresh the home scenes.
                                RxBus.getInstance().post(RxEvent.RefreshScene(true, type!!))
                                if (type == 0){
                                    RxBus.getInstance().post(RxEvent.RefreshHomeScene(true))
                                }
                                dismissLoading()
                                showToast(R.string.toast_delete_success)
                            }
                        }, bean.isTuyaScene)
                    },
                    getString(R.string.com_cancel), { dialog, _ ->
                        dialog.dismiss()
                    },
                    true)

            }
        }


        /**
         * The two views are looked up once per holder and reused each time onBindViewHolder
         * rebinds it.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var ivDelete: ImageView
            var tvSceneName: TextView

            init {
                ivDelete = itemView.findViewById(R.id.iv_delete)
                tvSceneName = itemView.findViewById(R.id.tv_scene_name)
            }
        }

    }

    companion object {
        private const val FLAG_SCENE_MANAGE = "FLAG_SCENE_MANAGE"
        /**
         * Passing 0 opens the tap-to-run list; any other value opens the automatic list.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, SceneManageActivity::class.java)
            intent.putExtra(FLAG_SCENE_MANAGE, type)
            context.startActivity(intent)
        }
    }
}
